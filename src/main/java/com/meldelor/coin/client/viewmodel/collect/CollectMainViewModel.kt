/*
 * Fetches the collection dashboard and publishes only the bean, without the Response wrapper, to
 * collectionDashboardLiveData. Unlike the category and promotion models, the handler here is
 * registered with setOnSuccess.
 */
package com.meldelor.coin.client.viewmodel.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.collect.CollectionDashboardBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import retrofit2.Retrofit

class CollectMainViewModel : BaseViewModel() {

    val collectionDashboardLiveData: MutableLiveData<CollectionDashboardBean> = MutableLiveData()

    /**
     * Unwraps it.data before posting, so observers get the bean alone and none of the Response's
     * other fields.
     */
    private val postResponse: (Response<CollectionDashboardBean>) -> Unit = {
        collectionDashboardLiveData.postValue(it.data)
    }

    /**
     * Discards its argument and returns the shared HttpX.syncRetrofit.
     */
    private val provideRetrofit: (Retrofit) -> Retrofit = {
        HttpX.syncRetrofit
    }

    fun getCollectionDashboard() {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit(provideRetrofit)
            .request { _, service -> service.getCollectionDashboard() }
            .setOnSuccess(postResponse)
            .request()
    }
}
