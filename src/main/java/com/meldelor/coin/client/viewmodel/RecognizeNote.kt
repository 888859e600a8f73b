/*
 * Sends the front and back image paths to recognizeNoteByUrls and returns its nullable result
 * unchanged.
 */
package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.service.CoinService

/**
 * 纸币识别请求
 */
suspend fun recognizeNote(
    coinService: CoinService,
    frontImagePath: String,
    backImagePath: String,
): CoinRecognizeResultBean? {

    return coinService.recognizeNoteByUrls(frontImagePath, backImagePath)

}
