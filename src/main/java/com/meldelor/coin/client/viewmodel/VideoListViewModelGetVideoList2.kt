package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.VideoListBean
import com.meldelor.coin.client.service.CoinService

/**
 * Fetches one page of videos for queryKey from the service.
 */
suspend fun getVideoList2(service: CoinService, pageNumber: Int, queryKey: String): VideoListBean =
    service.getVideoList(pageNumber, queryKey)
