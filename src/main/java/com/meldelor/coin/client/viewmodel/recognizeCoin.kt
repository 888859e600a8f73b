/*
 * Sends params unchanged to one of two recognition calls. A null type, like anything but "1", goes
 * to the machine-coin call.
 */
package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.service.CoinService

/**
 * 单枚识别：type 为 "1" 走旧币接口，否则走机制币接口
 */
internal suspend fun recognizeCoin(
    service: CoinService,
    type: String?,
    params: HashMap<String, Any?>
): CoinRecognizeResultBean =
    if (type == "1") {
        service.recognizeCoinOld(params)
    } else {
        service.recognizeCoinMachine(params)
    }
