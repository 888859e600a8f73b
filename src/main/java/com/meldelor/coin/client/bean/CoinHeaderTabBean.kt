/*
 * Holds mutable front and back strings and a nullable loading flag.
 */
package com.meldelor.coin.client.bean

data class CoinHeaderTabBean(
    var front: String? = null,
    var back: String? = null,
    var isLoading: Boolean? = null
)
