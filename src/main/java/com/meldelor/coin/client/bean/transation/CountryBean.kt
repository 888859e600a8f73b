/*
 * Holds a country's name, code and image URL, all nullable strings.
 */
package com.meldelor.coin.client.bean.transation

data class CountryBean(
    var country: String? = null,
    var countryCode: String? = null,
    var imgUrl: String? = null
)
