/*
 * Turns any exception from the box-coin OCR call into null. ocrResultMap adds a 15-second limit on
 * top.
 */
package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CoinService

/**
 * 盒子币 OCR，失败时返回 null
 */
internal suspend fun recognizeOcrResult(
    service: CoinService,
    imageUrls: ArrayList<String>
): HashMap<String, Any>? = runCatching {
    service.recognizeBoxCoinOcr(
        hashMapOf<String, Any?>("imageList" to imageUrls)
    )
}.getOrNull()
