/*
 * Refreshes the recognition limit cached in AppCacheManager. Any cached bean first loses its
 * status, then a Service bound to viewModelScope sends the request, and a success overwrites the
 * cache with the response data.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.recognize.CheckRecognitionLimitBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import retrofit2.Retrofit

class CoinRecognitionViewModel : BaseViewModel() {

    private fun createErrorTlsRetrofit(originalRetrofit: Retrofit): Retrofit {
        // Ignores the passed Retrofit and returns HttpX.syncRetrofit.
        return HttpX.syncRetrofit
    }

    private fun checkIfSkip(response: Response<*>): Boolean {
        // Returns false for every response, so the skip predicate never holds.
        return false
    }

    fun checkRecognitionLimit() {
        val limitBean = AppCacheManager.instance.recognitionLimit
        // Does nothing when no bean is cached; otherwise the bean keeps a null status until a
        // success replaces it.
        limitBean?.apply {
            status = null
        }

        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit: Retrofit ->
                createErrorTlsRetrofit(retrofit)
            }
            .request { _, service ->
                service.checkRecognitionLimit()
            }
            .setSkipWhen {
                checkIfSkip(it)
            }
            .setOnSuccess { response ->
                cacheRecognitionLimitBean(response)
            }
            .request()
    }

    private fun cacheRecognitionLimitBean(response: Response<*>) {
        val data = response.data
        // The nullable cast lets a null payload clear the cache, but data of any other type throws
        // ClassCastException.
        AppCacheManager.instance.recognitionLimit = data as CheckRecognitionLimitBean?
    }
}
