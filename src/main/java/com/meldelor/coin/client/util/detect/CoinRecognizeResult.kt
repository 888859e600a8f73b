/*
 * Sends the server-side recognition request chosen by the recognize type and returns the service's
 * result bean.
 */
package com.meldelor.coin.client.util.detect

import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.logger.WPTLogger

internal suspend fun coinRecognizeResult(
    recognizeType :String,
    coinService: CoinService,
    map: HashMap<String, Any?>,
    frontImagePath: String,
    lastImagePath: String,
    bizId :String?,
    setUri:String?) : CoinRecognizeResultBean {
    WPTLogger.error("tag","盒子币 -- 开始执行 识别")
    // Types "1" and "2" pass the caller's map through unchanged; any other value, for example "3",
    // ignores the map and builds a note request from the two image paths.
    return when (recognizeType) {
        "1" -> {
            coinService.recognizeCoinOld(map)
        }
        "2" -> {
            coinService.recognizeCoinMachine(map)
        }
        else -> {
            // A null bizId or setUri is put into the request map as a null value.
            coinService.recognizeNote(
                hashMapOf(
                    "image1" to frontImagePath,
                    "image2" to lastImagePath,
                    "isBoxInference" to "1",
                    "bizId" to bizId,
                    "setUri" to setUri
                )
            )
        }
    }
}
