/*
 * Groups payment methods with currency details and a price kept both as an Int and as a display
 * string; all fields are mutable.
 */
package com.meldelor.coin.client.bean.pay

data class PayMethodBean(
    var payMethod: List<PayMethodItemBean>? = null,
    var currency: String? = null,
    var currencySymbol: String? = null,
    var price: Int? = null,
    var showPrice: String? = null
)
