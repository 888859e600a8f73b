/*
 * Mutable holder of optional item details and seller info; every field, including the Int
 * saleState, defaults to null.
 */
package com.meldelor.coin.client.bean.transation

data class PreOrderGoodsInfo(
    var coverImg: String? = null,
    var description: String? = null,
    var saleState: Int? = null,
    var sellerInfo: PreOrderSellerInfo? = null,
    var title: String? = null,
    var uri: String? = null,
    var version: String? = null,
    var countryCode: String? = null,
    var countryName: String? = null,
)
