/*
 * Carries a one-time product's formatted price text and its amount in micros, both nullable.
 */
package com.meldelor.coin.lib.google.pay.bean

data class LocalFormatInAppBean(var formattedPrice: String? = null, var priceAmountMicros: Long? = null) {
}
