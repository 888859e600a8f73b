/*
 * Holds a collection summary of coin value, two Int totals, banner text and three nested lists,
 * every field nullable and null by default.
 */
package com.meldelor.coin.client.bean.catalog

data class OfficialCollectBean(
    var coinValue: String? = null,
    var collectCatalogList: List<CollectCatalogBean>? = null,
    var collectingNums: Int? = null,
    var completeNums: Int? = null,
    var countryList: List<OfficialSeriesCountryListItemBean>? = null,
    var hotCatalogList: List<HotCatalogBean>? = null,
    var bannerText: String? = null
)
