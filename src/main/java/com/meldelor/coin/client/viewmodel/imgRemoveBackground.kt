/*
 * Asks the service to strip image backgrounds, sending a type label plus an image list. Any
 * exception from building or sending the request becomes null.
 */
package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.coin.ImgRemoveBackgroundBean
import com.meldelor.coin.client.service.CoinService

/**
 * IMG 服务扣图，失败时返回 null。
 *
 * 路由：
 * - isBoxCoin=true → coinType=boxCoin，imageList 传整组
 * - coinType=1 → oldCoin；coinType=3 → note；其余 → machine
 */
internal suspend fun imgRemoveBackground(
    isBoxCoin: Boolean,
    coinType: String,
    service: CoinService,
    frontUrl: String,
    backUrl: String,
    multiUrls: ArrayList<String>
): ImgRemoveBackgroundBean? = runCatching {
    // isBoxCoin=true 优先走 boxCoin；否则按 coinType 路由
    val type = when {
        // isBoxCoin=true with coinType "3" still sends "boxCoin", not "note".
        isBoxCoin -> "boxCoin"
        coinType == "1" -> "oldCoin"
        coinType == "3" -> "note"
        else -> "machine"
    }
    if (isBoxCoin) {
        service.removeImageBackground(hashMapOf("coinType" to type, "imageList" to multiUrls))
    } else {
        // Non-box requests always send exactly two URLs, front then back, and ignore multiUrls.
        service.removeImageBackground(hashMapOf("coinType" to type, "imageList" to listOf(frontUrl, backUrl)))
    }
}.getOrNull()
