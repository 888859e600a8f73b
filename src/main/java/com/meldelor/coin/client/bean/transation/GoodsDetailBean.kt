/*
 * Adds item-detail fields on top of SaleGoodsBean; every one defaults to null, so each may be
 * absent.
 */
package com.meldelor.coin.client.bean.transation

import com.meldelor.coin.client.bean.CoinRecognizePropertyInfo

import java.util.ArrayList
import java.util.HashMap

/**
 * Generated equals, hashCode and copy use only these constructor properties, not inherited
 * SaleGoodsBean state.
 */
data class GoodsDetailBean(
    val imageList: ArrayList<String>? = null,
    val tagList: List<String>? = null,
    val isOwner: Boolean? = null,
    val remind: String? = null,
    val profileList:List<CoinRecognizePropertyInfo>? = null,
    val shareRequestData: HashMap<String, String>? = null,
    val appraiseInfo: AppraiseInfo? = null,
    val isFavorite: Int? = null,
    val favoriteNums:Int? = null,
    val priceComparison: PriceComparisonBean? = null
) : SaleGoodsBean()
