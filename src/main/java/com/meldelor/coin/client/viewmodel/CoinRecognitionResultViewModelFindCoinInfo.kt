package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.service.CoinService

/**
 * The six filters keep their order in findCoin; any of them may be null.
 */
suspend fun CoinService.findCoinInfo(
    year: String?,
    currency: String?,
    denomination: String?,
    theme: String?,
    background: String?,
    ruler: String?,
): CoinRecognizeResultBean {
    return this.findCoin(year, currency, denomination, theme, background, ruler)
}
