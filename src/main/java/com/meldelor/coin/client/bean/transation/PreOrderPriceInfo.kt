/*
 * Holds four nullable price values as strings, each defaulting to null.
 */
package com.meldelor.coin.client.bean.transation

data class PreOrderPriceInfo(

    var postage: String? = null,

    var salePrice: String? = null,

    var totalPrice: String? = null,

    var totalOriginalPrice: String? = null

)
