/*
 * Holds one item's listing and pricing details as nullable text fields, each defaulting to null
 * and changeable after construction.
 */
package com.meldelor.coin.client.bean.transation

/**
 * Prices and amounts are kept as strings, so any arithmetic on them needs parsing first.
 */
data class GoodsInfo(
    var coverImg: String? = null,
    var description: String? = null,
    var postage: String? = null,
    var salePrice: String? = null,
    var title: String? = null,
    var totalPrice: String? = null,
    var uri: String? = null,
    var paidPrice: String? = null,
    var serviceAmount: String? = null,
    var settlementPrice: String? = null,
    var countryName: String? = null

)
