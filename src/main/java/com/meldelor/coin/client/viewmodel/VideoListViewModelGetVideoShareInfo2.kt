package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.VideoShareBean
import com.meldelor.coin.client.service.CoinService

/**
 * Requests share info with the fixed "video" key.
 */
suspend fun getVideoShareInfo2(service: CoinService): VideoShareBean =
    service.getShareInfo("video")
