/*
 * Immutable pair of nullable strings, both null unless set at construction.
 */
package com.meldelor.coin.client.bean.transation

data class PlacesCountryAutoItemBean(
    val placeId: String? = null,
    val description: String? = null
)
