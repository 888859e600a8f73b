package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.bean.VideoListBean
import com.meldelor.coin.client.bean.VideoShareBean
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

/**
 * Holds video list and share responses for observers.
 */
class VideoListViewModel : BaseViewModel() {

    private val videoList = MutableLiveData<Response<VideoListBean>>()

    private val videoShare = MutableLiveData<Response<VideoShareBean>>()

}
