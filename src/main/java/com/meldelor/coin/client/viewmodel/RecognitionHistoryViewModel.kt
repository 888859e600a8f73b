/*
 * Fetches the recognition-history subscribe config through CoinService and exposes it as LiveData.
 * getSubscribeConfig passes viewModelScope and the sync Retrofit to a Service request, and on
 * success postHistory writes response.data into historyData. Observers read that data through
 * getHistoryData.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.RecognitionSubscribeBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import retrofit2.Retrofit

class RecognitionHistoryViewModel : BaseViewModel() {


    private val historyData = MutableLiveData<RecognitionSubscribeBean>()

    fun getHistoryData(): MutableLiveData<RecognitionSubscribeBean> {
        return historyData
    }

    /**
     * Ignores the Retrofit it is given and always returns HttpX.syncRetrofit.
     */
    private fun createRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    fun getSubscribeConfig() {
        Service<CoinService>(CoinService::class.java, viewModelScope)
            .setInitRetrofit(::createRetrofit)
            .request { it.getHistorySubscribeConfig() }
            .setOnSuccess(::postHistory)
            .request()
    }

    private fun postHistory(response: Response<RecognitionSubscribeBean>) {
        // postValue can be called off the main thread; it hands the value to the main thread for
        // delivery.
        historyData.postValue(response.data)
    }
}
