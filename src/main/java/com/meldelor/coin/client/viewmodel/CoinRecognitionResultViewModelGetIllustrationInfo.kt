package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.service.CoinService

/**
 * taskNumber goes third, after isOfficial and fingerTip, matching getCoinSeriesGroupDetail's
 * order.
 */
suspend fun CoinService.getIllustrationInfo(
    isOfficial: String?,
    fingerTip: String?,
    taskNumber: String?,
): CoinRecognizeResultBean {
    return this.getCoinSeriesGroupDetail(isOfficial, fingerTip, taskNumber)
}
