/*
 * Holds an order's URI, a PayPalInfo and a trade number; every field is nullable and defaults to
 * null.
 */
package com.meldelor.coin.client.bean.transation

data class SubmitOrderBean(
    var orderUri: String? = null,
    var payInfo: PayPalInfo? = null,
    var tradeNo: String? = null,
)
