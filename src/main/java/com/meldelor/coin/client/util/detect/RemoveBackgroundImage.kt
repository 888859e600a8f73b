/*
 * Requests background removal from the coin service. It picks the coin type and image list
 * depending on whether the images belong to a box coin.
 */
package com.meldelor.coin.client.util.detect

import com.meldelor.coin.client.bean.coin.ImgRemoveBackgroundBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.logger.WPTLogger

internal suspend fun removeBackgroundImage(
    isBoxCoin: Boolean,
    recognizeType: String,
    coinService: CoinService,
    imageList: ArrayList<String?>,
    bizId: String?,
    front: String,
    last: String) : ImgRemoveBackgroundBean? {
    WPTLogger.error("tag","盒子币 -- 开始执行抠图")
    // The box coin flag takes precedence. Otherwise "1" maps to oldCoin, "3" to note, and any
    // other value, for example "2", to machine.
    val type = when {
        isBoxCoin -> "boxCoin"
        recognizeType == "1" -> "oldCoin"
        recognizeType == "3" -> "note"
        else -> "machine"
    }

    // Any exception from the request is swallowed and returns null. Box coins send imageList, and
    // all other types send only front and last.
    return runCatching {
        if (isBoxCoin) {
            coinService.removeImageBackground(
                hashMapOf(
                    "coinType" to type,
                    "imageList" to imageList,
                    "isBoxInference" to "1",
                    "bizId" to bizId
                )
            )

        } else {
            coinService.removeImageBackground(
                hashMapOf(
                    "coinType" to type,
                    "imageList" to listOf(front, last)
                )
            )
        }
    }.getOrNull()
}
