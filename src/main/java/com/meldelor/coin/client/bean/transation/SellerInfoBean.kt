/*
 * Holds seller display fields, all nullable and defaulting to null.
 */
package com.meldelor.coin.client.bean.transation

/**
 * Only isFavorite and avgDeliveryTime are var, so they can change after construction.
 */
data class SellerInfoBean(
    val headImgUrl: String? = null,
    val nickname: String? = null,
    val totalSales: String? = null,
    val verifyType: Int? = null,
    val shopUri: String? = null,
    var isFavorite: Int? = null,
    var avgDeliveryTime: String? = null,
)
