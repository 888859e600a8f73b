/*
 * Carries one item's display and pricing fields; all are nullable vars defaulting to null, so an
 * empty instance is valid.
 */
package com.meldelor.coin.client.bean.transation

/**
 * Prices and postage are strings, so sums or comparisons need parsing first.
 */
data class Goods(
    var category: Int? = null,
    var coverImg: String? = null,
    var description: String? = null,
    var imageList: List<String>? = null,
    var originalPrice: String? = null,
    var postage: String? = null,
    var profileList: List<Profile>? = null,
    var salePrice: String? = null,
    var saleState: Int? = null,
    var sellerInfo: SellerInfo? = null,
    var tagList: List<String>? = null,
    var title: String? = null,
    var totalOriginalPrice: String? = null,
    var totalPrice: String? = null,
    var uri: String? = null
)
