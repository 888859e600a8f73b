package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.service.CoinService

/**
 * 识别结果：`coinType=="1"` 走旧币接口，`coinType=="2"` 走机制币接口，
 * 其余走 `recognizeNoteByUrls`。
 */
internal suspend fun coinRecognizeResult(
    coinType: String,
    service: CoinService,
    params: HashMap<String, Any?>,
    frontUrl: String,
    backUrl: String
): CoinRecognizeResultBean = when (coinType) {
    "1" -> service.recognizeCoinOld(params)
    "2" -> service.recognizeCoinMachine(params)
    else -> service.recognizeNoteByUrls(frontUrl, backUrl)
}
