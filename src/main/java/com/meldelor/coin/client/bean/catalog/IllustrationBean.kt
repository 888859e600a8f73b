/*
 * Holds one page of illustration items, with the country choices, a default country, and page,
 * page size and end-of-list fields.
 */
package com.meldelor.coin.client.bean.catalog

import com.meldelor.coin.client.bean.transation.CountryItemBean

data class IllustrationBean(
    var countryList: List<CountryItemBean>? = null,
    var defaultCountry: CountryItemBean? = null,
    var isEnd: Boolean? = null,
    var list: List<IllustrationItemBean>? = null,
    var page: Int? = null,
    var pageSize: Int? = null
)
