/*
 * Recognizes a coin from auto-collected images and binds the result to a collection. It starts
 * recognition, background removal and OCR concurrently in the receiver scope, waits for all three,
 * then builds a bind request from their outputs and returns the bound bean.
 */
package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.recognize.IdentCollectBindBean
import com.meldelor.coin.client.service.CoinService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.recognizeCoinFromAutoCollect(
    coinService: CoinService,
    frontImagePath: String,
    backImagePath: String,
    curCoinSetObjectId: String?,
    isBoxCoin: Boolean,
    signDocId: String?,
    params: HashMap<String, Any?>,
    imageList: ArrayList<String>,
): IdentCollectBindBean? {
    // 识别币种请求
    val coinRecognizeResultDeferred =
        async { coinRecognizeResult(signDocId ?: "", coinService, params, frontImagePath, backImagePath) }

    // 图片去背景
    val imgRemoveBackgroundDeferred =
        async {
            imgRemoveBackground(isBoxCoin, signDocId ?: "", coinService,
                frontUrl = frontImagePath, backUrl = backImagePath, multiUrls = imageList)
        }

    // 提取OCR信息
    val ocrResultMapDeferred = async { ocrResultMap(isBoxCoin, coinService, imageList) }

    // The tasks run in parallel; each await rethrows any exception from its task.
    val result = coinRecognizeResultDeferred.await()
    val imageRemoveBackgroundResult = imgRemoveBackgroundDeferred.await()
    val ocrInfo = ocrResultMapDeferred.await()

    // 处理结果
    val frontImg = if (null == imageRemoveBackgroundResult) frontImagePath else imageRemoveBackgroundResult.removeBackgroundList?.getOrNull(0)
    val backImg = if (null == imageRemoveBackgroundResult) backImagePath else imageRemoveBackgroundResult.removeBackgroundList?.getOrNull(1)

    // This local map shadows the params argument, which was used only for the recognition call.
    val params = hashMapOf<String, Any?>(
        "uri" to result?.uri,
        "frontImg" to frontImg,
        "backImg" to backImg,
        "setUri" to curCoinSetObjectId,
        "ocrInfo" to ocrInfo,
        "isBoxCoin" to isBoxCoin,
    )

    // 钱币绑定
    val bindResult = coinService.bindIdentCollect(params)

    // The bound bean's uri is replaced by the recognition uri, which may be null.
    bindResult?.apply { uri = result?.uri }

    return bindResult
}
