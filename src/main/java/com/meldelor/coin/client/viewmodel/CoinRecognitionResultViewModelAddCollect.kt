package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.collect.CollectSuccessBean
import com.meldelor.coin.client.service.CoinService

/**
 * Forwards all seven values in the same order to collect; nulls are passed through unchanged.
 */
suspend fun CoinService.addCollect(
    currencyNumber: String?,
    isOfficial: String?,
    fingerTip: String?,
    uniqUri: String?,
    collectStatus: String?,
    salesNumber: String?,
    note: String?
): CollectSuccessBean {
    return this.collect(
        currencyNumber, isOfficial, fingerTip, uniqUri,
        collectStatus, salesNumber, note
    )
}
