/*
 * Groups country entries with a display flag and a default country name, all nullable.
 */
package com.meldelor.coin.client.bean.coin

data class CountryListBean(
    val countryList: List<CountryItemBean>? = null,
    val showList: Boolean? = null,
    val defaultCountry: String? = null
)
