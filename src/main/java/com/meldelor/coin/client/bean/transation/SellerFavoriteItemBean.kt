/*
 * Read-only seller entry whose nullable fields each default to null when omitted.
 */
package com.meldelor.coin.client.bean.transation

data class SellerFavoriteItemBean(
    val goodsNum: Int? = null,
    val headImgUrl: String? = null,
    val nickname: String? = null,
    val shopUri: String? = null,
)
