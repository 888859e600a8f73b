/*
 * Fetches popup content for a scene through CoinService and publishes the response data to
 * observers. Each getNotificationInfo call builds a fresh Service on viewModelScope, swaps in
 * HttpX.syncRetrofit, and on success passes the response to postNotificationInfo.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.viewmodel.FileUpdateViewModel
import retrofit2.Retrofit

open class CommonNotificationViewModel : FileUpdateViewModel() {

    companion object {
    }


    private val _notificationInfoLiveData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Exposes the same mutable instance as the private field, so outside code can also write to
     * it.
     */
    val notificationInfoLiveData: MutableLiveData<Any?> = _notificationInfoLiveData


    private fun createErrorTlsRetrofit(originalRetrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun postNotificationInfo(response: Response<*>) {
        // postValue can be called from any thread; if posts arrive in quick succession, observers
        // may only see the last one.
        _notificationInfoLiveData.postValue(response.data)
    }


    /**
     * 获取通知/消息信息
     */
    fun getNotificationInfo(scene: String) {
        // The scene string goes to getPopupContent unchanged; a failed request posts nothing.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit: Retrofit ->
                createErrorTlsRetrofit(retrofit)
            }
            .request { _, service ->
                service.getPopupContent(scene)
            }
            .setOnSuccess { response ->
                postNotificationInfo(response)
            }
            .request()
    }

}
