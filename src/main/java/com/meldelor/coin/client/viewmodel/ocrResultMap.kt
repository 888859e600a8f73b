package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CoinService
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 盒子币 OCR，限时 15 秒。
 *
 * @param boxCoin 仅 `true` 时调用接口，否则返回 null
 */
internal suspend fun ocrResultMap(
    boxCoin: Boolean,
    service: CoinService,
    imageUrls: ArrayList<String>
): HashMap<String, Any>? {
    if (!boxCoin) return null
    // Null can mean not a box coin, more than 15 seconds passed, or the request failed; callers
    // can't tell which.
    return withTimeoutOrNull(15_000L) { recognizeOcrResult(service, imageUrls) }
}
