/*
 * Row data for a collection set, shown in a multi-type list adapter.
 */
package com.meldelor.coin.client.bean.coin

import com.chad.library.adapter.base.entity.MultiItemEntity

data class NewCollectSetItemBean(
    val imageUrl: String? = null,
    var imageType: Int? = null,
    val setName: String? = null,
    val coinNum: String? = null,
    val setUri: String? = null
) : MultiItemEntity {
    /**
     * Every instance reports type 3, so the adapter gives all of them the same view type.
     */
    override fun getItemType(): Int =
        ITEM_TYPE

    companion object {
        private const val ITEM_TYPE = 3
    }
}
