/*
 * Groups a default CountryItemBean with the full and hot country lists, all nullable.
 */
package com.meldelor.coin.client.bean.transation

data class CountryDataBean(
    var default: CountryItemBean? = null,
    var list: List<CountryItemBean>? = null,
    var hotCountryList: List<CountryItemBean>? = null,
)
