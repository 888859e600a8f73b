/*
 * Holds one country entry; every field is optional and defaults to null.
 */
package com.meldelor.coin.client.bean.coin

data class CountryItemBean(
    val countryIcon: String? = null,
    val countryName: String? = null,
    val category: String? = null,
    val recognizeEnter: List<String>? = null
)
