/*
 * Fetches pre-order data for an id through TransactionService on HttpX's shared Retrofit, and
 * hands the response from the prepare callback to responseLiveData for observers.
 */
package com.meldelor.coin.client.viewmodel.transaction.products

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Request
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import retrofit2.Retrofit

class PreOrderViewModel : BaseViewModel() {

    /**
     * Nullable; observers may see only the latest response, since postValue merges updates posted
     * before the main thread runs.
     */
    val responseLiveData = MutableLiveData<Response<*>?>()

    /**
     * Both id and extra, which defaults to null, go to getPreOrder unchanged.
     */
    fun getPreOrderInfo(id: String?, extra: String? = null) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit(::selectRetrofit)
            .request { _, service ->
                service.getPreOrder(id, extra)
            }
            .setSkipWhen(::isValidResponse)
            .setOnPrepare(::postResponse)
            .request()
    }

    // The given instance is ignored; HttpX's shared Retrofit is always used.
    private fun selectRetrofit(it: Retrofit) = HttpX.syncRetrofit

    /**
     * The skip predicate is true for every code except 130011.
     */
    private fun isValidResponse(it: Response<*>) = it.code != 130011

    /**
     * postValue works off the main thread.
     */
    private fun postResponse(it: Response<*>) {
        responseLiveData.postValue(it)
    }

    companion object
}
