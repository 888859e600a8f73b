/*
 * Adapter row with fixed item type 2, whose isShow flag defaults to true.
 */
package com.meldelor.coin.client.bean.catalog

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CatalogCustomEmptyBean(
    var isShow: Boolean = true
) : MultiItemEntity {
    override fun getItemType(): Int = 2
}
