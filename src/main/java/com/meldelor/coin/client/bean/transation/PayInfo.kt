/*
 * Mutable payment details; every field is a nullable String defaulting to null and can be set
 * after construction.
 */
package com.meldelor.coin.client.bean.transation

data class PayInfo(
    var orderUri:String? = null,
    var payTime:String? = null,
    var payUri:String? = null,
    var paypalEmail:String? = null,
    var payMethodIcon:String? = null,
    var sellerDeliveryTime:String? = null,
    var sellerName:String? = null,
    var confirmTime:String? = null,
)
