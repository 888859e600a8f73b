/*
 * Row entity with one mutable flag; a multi-type list adapter lays it out by the fixed item type
 * 200.
 */
package com.meldelor.coin.client.bean.transation

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SaleGoodsRecommendedTitleBean(
    var showEmptyTips: Boolean
) : MultiItemEntity {
    override fun getItemType(): Int = 200
}
