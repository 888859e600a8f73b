/*
 * Holds a price split into its currency symbol (unit) and amount text.
 */
package com.meldelor.coin.client.util.pay

data class ProductPriceFormatBean(
    val unit: String,
    val price: String,
)
