package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.service.CoinService

/**
 * Forwards isOfficial and fingerTip to getRecognitionInfo, nulls unchanged.
 */
suspend fun CoinService.getRecognizeResultInfo(
    isOfficial: String,
    fingerTip: String?,
): CoinRecognizeResultBean {
    return this.getRecognitionInfo(isOfficial, fingerTip)
}
