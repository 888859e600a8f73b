/*
 * Fetches coin promotion info with the same Service chain and posts each Response to
 * coinPromotionLiveData for observers.
 */
package com.meldelor.coin.client.viewmodel.coinpromotion

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.coinpromotion.CoinPromotionBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import retrofit2.Retrofit

class CoinPromotionViewModel : BaseViewModel(){

    /**
     * Typed as MediatorLiveData, but in this code it is only written through postValue and no
     * sources are added.
     */
    val coinPromotionLiveData: MediatorLiveData<Response<CoinPromotionBean>> = MediatorLiveData()

    /**
     * postValue may be called from any thread, and if several posts arrive before the main thread
     * runs, observers see only the last one.
     */
    private val postResponse: (Response<CoinPromotionBean>) -> Unit = {
        coinPromotionLiveData.postValue(it)
    }

    private val provideRetrofit: (Retrofit) -> Retrofit = {
        HttpX.syncRetrofit
    }

    fun getCoinPromotionInfo(){
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit(provideRetrofit)
            .request { _, service -> service.getCoinPromotion() }
            .setOnPrepare(postResponse)
            .request()
    }
}
