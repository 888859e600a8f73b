/*
 * Header row for a multi-type adapter list; it always reports item type 7, whatever `isShow`
 * holds.
 */
package com.meldelor.coin.client.bean.catalog

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HotCatalogTitleBean(
    var isShow: Boolean = true
) : MultiItemEntity {
    override fun getItemType(): Int =
        7
}
