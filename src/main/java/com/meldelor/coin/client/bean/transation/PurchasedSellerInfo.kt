/*
 * Holds a seller's avatar, nickname and shop link, each nullable.
 */
package com.meldelor.coin.client.bean.transation

data class PurchasedSellerInfo(
    var headImgUrl: String? = null,
    var nickname: String? = null,
    var shopUri: String? = null
)
