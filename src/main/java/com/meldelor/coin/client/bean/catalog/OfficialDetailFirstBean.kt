/*
 * Intro item for a multi-type adapter; getItemType returns 0, setting it apart from
 * OfficialDetailListBean's 1.
 */
package com.meldelor.coin.client.bean.catalog

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OfficialDetailFirstBean(
    var introduce: String? = null
) : MultiItemEntity {
    override fun getItemType(): Int =
        0

}
