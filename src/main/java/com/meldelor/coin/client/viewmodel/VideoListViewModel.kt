/*
 * Holds private LiveData slots for video list and share responses, plus top-level suspend helpers
 * that call CoinService for a page of videos or the video share pop-up settings.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.bean.VideoListBean
import com.meldelor.coin.client.bean.VideoShareBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class VideoListViewModel : BaseViewModel() {

    private val videoList = MutableLiveData<Response<VideoListBean>>()

    private val videoShare = MutableLiveData<Response<VideoShareBean>>()

}

/**
 * Passes pageNumber and queryKey straight to CoinService.getVideoList and returns its
 * VideoListBean unchanged.
 */
suspend fun fetchVideoList(service: CoinService, pageNumber: Int, queryKey: String): VideoListBean =
    service.getVideoList(pageNumber, queryKey)

/**
 * Requests the share pop-up control for the fixed "video" scene.
 */
suspend fun getVideoShareInfo(service: CoinService): VideoShareBean =
    service.getSharePopControl("video")
