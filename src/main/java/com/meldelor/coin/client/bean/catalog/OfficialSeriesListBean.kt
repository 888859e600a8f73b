/*
 * Holds a page of official series items, the country list and a default country, all nullable.
 */
package com.meldelor.coin.client.bean.catalog

data class OfficialSeriesListBean(

    val page: String? = null,

    val isEnd: Boolean? = null,

    val list: List<OfficialSeriesItemBean>? = null,

    val countryList: List<OfficialSeriesCountryListItemBean>? = null,

    val defaultCountry: OfficialSeriesCountryListItemBean? = null

)
