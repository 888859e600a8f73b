/*
 * Loads home data from CoinService on viewModelScope and exposes only its data part through
 * shippingGuideData.
 */
package com.meldelor.coin.client.viewmodel.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.resource.HomeDataBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class SpecialWebViewViewModel: BaseViewModel() {
    val shippingGuideData = MutableLiveData<HomeDataBean?>()
    fun getShippingGuide() {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { it.getHomeData() }
            .setOnSuccess {
                // Only this success callback writes the LiveData, so on other outcomes observers
                // keep their previous value.
                shippingGuideData.postValue(it.data)
            }
            .request()
    }
}
