/*
 * Adapter row with fixed item type 4, pairing a visibility flag that defaults to true with a
 * filter position that defaults to 0.
 */
package com.meldelor.coin.client.bean.catalog

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CatalogOfficialFilterBean(
    var isShow: Boolean = true,
    var filterPos: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int {
        return 4
    }

}
