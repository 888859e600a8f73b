package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.catalog.OfficialSeriesFindBean
import com.meldelor.coin.client.service.CatalogService

/**
 * Passes country, desc and sort to findOfficialCoin in that order, nulls included.
 */
suspend fun CatalogService.findOfficialSeriesInfo(
    country: String?,
    desc: String?,
    sort: String?,
): OfficialSeriesFindBean {
    return this.findOfficialCoin(country, desc, sort)
}
