/*
 * Loads and deletes coin recognition history through CoinService and publishes each outcome on its
 * own LiveData holder. requestHistoryList routes each Response by its isRefresh flag.
 * deleteHistory sends a batch of order uris, and deleteSingleHistory sends one uri and publishes
 * only that uri. Both delete calls publish only when isSuccess holds, so a failed delete leaves
 * every observer unchanged.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.coin.CoinListBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class CoinRecognitionHistoryViewModel : BaseViewModel(){
    private val historyList = MutableLiveData<Response<CoinListBean>>()
    private val historyListRefresh = MutableLiveData<Response<CoinListBean>>()
    private val deleteResult = MutableLiveData<Response<CoinListBean>>()
    private val deletedUri = MutableLiveData<String?>()
    fun getDeleteResult() = deleteResult
    fun getDeletedUri() = deletedUri
    fun getHistoryListRefresh() = historyListRefresh
    fun getHistoryList() = historyList

    fun requestHistoryList(isRefresh: Boolean, uri: String?, type: String){
        Service(CoinService::class.java, viewModelScope).setInitRetrofit {
            HttpX.defaultRetrofit
        }.request {
            it.requestHistoryList(type, uri)
        }.setOnPrepare {
            // A true isRefresh posts to historyList and a false one posts to historyListRefresh,
            // so observers tell the two cases apart only by which holder fires.
            if (isRefresh) {
                historyList.value = it
            } else {
                historyListRefresh.value = it
            }
        }.request()
    }

    fun deleteHistory(orderUris: List<String>?) {
        Service(CoinService::class.java, viewModelScope).setInitRetrofit {
            HttpX.defaultRetrofit
        }.request {
            // The request body is a map with the single key orderUris; a null list is still put in
            // under that key as a null value.
            val map = hashMapOf<String, List<String>?>(
                "orderUris" to orderUris
            )
            it.deleteRecognition(map)
        }.setOnPrepare {
            if (it.isSuccess)
                deleteResult.value = it
        }.request()
    }

    /**
     * 删除单个识别历史记录
     */
    fun deleteSingleHistory(uri: String?) {
        Service(CoinService::class.java, viewModelScope).setInitRetrofit {
            HttpX.defaultRetrofit
        }.request {
            // Reuses the batch endpoint with a one-element list; a null uri is replaced rather
            // than dropped, so the list is never empty.
            val map = hashMapOf<String, List<String>>(
                "orderUris" to arrayListOf(uri ?: "")
            )
            it.deleteRecognition(map)
        }.setOnPrepare {
            // Observers receive the deleted uri, which may be null, instead of the Response.
            if (it.isSuccess)
                deletedUri.value = uri
        }.request()
    }

}
