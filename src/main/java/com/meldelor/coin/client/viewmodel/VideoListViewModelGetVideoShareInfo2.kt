package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.VideoShareBean
import com.meldelor.coin.client.service.CoinService

/**
 * Requests the share pop-up control for the fixed "video" scene.
 */
suspend fun getVideoShareInfo2(service: CoinService): VideoShareBean =
    service.getSharePopControl("video")
