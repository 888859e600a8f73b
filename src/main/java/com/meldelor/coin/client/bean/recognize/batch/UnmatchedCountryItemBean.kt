/*
 * Holds two country names and a denomination list; only the list is a var, so it can be reassigned
 * later.
 */
package com.meldelor.coin.client.bean.recognize.batch

class UnmatchedCountryItemBean (
    val countryName: String? = null,
    val country: String? = null,
    var denominationList: List<String>? = null,
)
