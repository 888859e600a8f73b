/*
 * Carries only a price, kept as text and null when absent.
 */
package com.meldelor.coin.client.bean.catalog

data class OfficialSeriesFindBean(
    val price: String? = null
)
