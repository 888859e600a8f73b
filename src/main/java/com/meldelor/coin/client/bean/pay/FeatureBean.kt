/*
 * Holds an optional icon and text pair, both null by default.
 */
package com.meldelor.coin.client.bean.pay

data class FeatureBean(
    val icon: String? = null,
    val text: String? = null
)
