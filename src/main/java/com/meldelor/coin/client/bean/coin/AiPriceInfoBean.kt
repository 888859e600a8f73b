/*
 * Carries price display fields as nullable strings and flags, each defaulting to null so partial
 * data still constructs.
 */
package com.meldelor.coin.client.bean.coin

data class AiPriceInfoBean(
    val isBlurred: Boolean? = null, val showChange: Boolean? = null,
    val priceChange: String? = null, val price: String? = null,
    val priceChangeAmount: String? = null, val currencyUnit: String? = null
)
