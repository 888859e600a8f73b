/*
 * Holds shop display fields, all nullable and defaulting to null.
 */
package com.meldelor.coin.client.bean.transation

/**
 * Unlike SellerInfoBean, verifyType is a String here; isFavorite and avgDeliveryTime stay mutable.
 */
data class ShopInfoBean(
    val headImgUrl: String? = null,
    val nickname: String? = null,
    val totalSales: String? = null,
    val verifyType: String? = null,
    val shopLevel: String? = null,
    var isFavorite: Int? = null,
    var avgDeliveryTime: String? = null,
)
