/*
 * Describes one collection set as an entry for a multi-item list adapter, carrying its totals, an
 * image and its child entries in coinList.
 */
package com.meldelor.coin.client.bean.coin

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CollectSetItemBean(
        val isCoin: Int? = null,
        val setName: String? = null,
        val updateTime: String? = null,
        val coinNum: String? = null,
        val setUri: String? = null,
        val unitNew: String? = null,
        val valueTotalNew: String? = null,
        var imageUrl: String? = null,
        var coinList: ArrayList<CollectSetChildBean>? = null,
        var imageType: Int? = null,
        var noImageCollection: Boolean? = null
) : MultiItemEntity {

    /**
     * Every instance returns item type 3, so the adapter treats all sets as one view type.
     */
    override fun getItemType(): Int =
        3
}
