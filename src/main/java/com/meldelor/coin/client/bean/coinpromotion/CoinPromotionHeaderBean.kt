/*
 * Header entry for a multi-type list adapter, carrying tabs and a background image.
 */
package com.meldelor.coin.client.bean.coinpromotion

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CoinPromotionHeaderBean(
    val tabList: List<CoinPromotionTabItemBean>? = null,
    val bgImageUrl: String? = null
): MultiItemEntity {
    companion object{
        /**
         * View type that every header reports, whatever its fields hold.
         */
        const val TYPE_HEADER = 3
    }

    override fun getItemType(): Int {
        return TYPE_HEADER
    }
}
