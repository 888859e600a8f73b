/*
 * Adapter row with fixed item type 1, holding a filter position that defaults to 0.
 */
package com.meldelor.coin.client.bean.catalog

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CatalogCustomFilterBean(
    var filterPos: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int = 1
}
