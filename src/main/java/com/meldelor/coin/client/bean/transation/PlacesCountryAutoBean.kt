/*
 * Wraps an optional list of suggestion items, defaulting to null, not empty.
 */
package com.meldelor.coin.client.bean.transation

data class PlacesCountryAutoBean(
    val suggestions: List<PlacesCountryAutoItemBean>? = null
)
