/*
 * Sends one uploaded image's URL to the box-coin OCR endpoint and returns the response map
 * unchanged.
 */
package com.meldelor.coin.client.util.detect

import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.bean.FileUploadBean

internal suspend fun requestOcrCrawlerResult(
    coinService: CoinService,
    fileUploadBean: FileUploadBean
): HashMap<String, Any> {
    return coinService.recognizeBoxCoinOcr(
        hashMapOf(
            "imageList" to listOf(
                fileUploadBean.url
            )
        )
    )
}
