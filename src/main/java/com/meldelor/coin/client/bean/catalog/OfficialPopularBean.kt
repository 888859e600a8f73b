/*
 * Holds one page of popular items, its paging state and country filters, all nullable.
 */
package com.meldelor.coin.client.bean.catalog

data class OfficialPopularBean(
    var list : List<ItemPopularBean> ?= null,
    var isEnd : Boolean ?= null,
    var page : String ?= null,
    var countryList : List<OfficialSeriesCountryListItemBean> ?= null
)
