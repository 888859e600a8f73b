/*
 * Mutable avatar URL and nickname for a seller, both nullable and null by default.
 */
package com.meldelor.coin.client.bean.transation

data class SellerInfo(
    var headImgUrl: String? = null,
    var nickname: String? = null,
)
