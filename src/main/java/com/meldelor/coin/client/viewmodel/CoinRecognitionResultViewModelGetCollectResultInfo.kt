package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.service.CoinService

/**
 * Returns the collection detail for isOfficial and fingerTip; nulls are passed on.
 */
suspend fun CoinService.getCollectResultInfo(
    isOfficial: String,
    fingerTip: String?,
): CoinRecognizeResultBean {
    return this.getCollectionDetail(isOfficial, fingerTip)
}
