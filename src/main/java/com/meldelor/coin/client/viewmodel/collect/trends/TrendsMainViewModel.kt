/*
 * Loads tracking data through Service request chains built on HttpX.syncRetrofit and publishes
 * results into LiveData fields for observers. The chart call stores only the response's data,
 * while the list and add-tracking calls publish the whole Response. List results go to one of two
 * fields chosen by the caller's isFirstPage flag.
 */
package com.meldelor.coin.client.viewmodel.collect.trends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.collect.trends.AddTrackingBean
import com.meldelor.coin.client.bean.collect.trends.TrackingChartBean
import com.meldelor.coin.client.bean.collect.trends.TrackingListBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.service.TrendsService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class TrendsMainViewModel : BaseViewModel() {
    /**
     * Both list fields hold the full Response; which one a result lands in depends only on the
     * isFirstPage passed with that request.
     */
    val firstPageList = MutableLiveData<Response<TrackingListBean?>>()
    val nextPageList = MutableLiveData<Response<TrackingListBean?>>()
    val trackingChart = MutableLiveData<TrackingChartBean>()
    val addTrackingResult = MutableLiveData<Response<AddTrackingBean>>()

    fun getTrackingChart() {
        Service(TrendsService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { it.getTrendsChart() }
            .setOnSuccess { trackingChart.value = it.data }
            .request()
    }

    /**
     * The cursor is passed unchanged, so first and later pages use the same endpoint and differ
     * only in the target field.
     */
    fun getTrackingList(isFirstPage: Boolean, cursor: String?) {
        Service(TrendsService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { it.getTrackingList(cursor) }
            .setOnSuccess {
                if (isFirstPage) {
                    firstPageList.value = it
                } else {
                    nextPageList.value = it
                }
            }
            .request()
    }

    fun addTracking(trackingUri: String?) {
        // Loading is shown before the request is built, and hidden from the setOnPrepare callback
        // rather than from setOnSuccess.
        showLoading()
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { it.addTracking(hashMapOf("trackingUri" to trackingUri)) }
            .setOnSuccess { addTrackingResult.value = it }
            .setOnPrepare {
                hideLoading()
            }
            .request()
    }
}
