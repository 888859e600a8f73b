/*
 * Sends address add and update calls through TransactionService on the ViewModel's coroutine
 * scope, built on HttpX.syncRetrofit, and posts each successful response to its own LiveData for
 * observers.
 */
package com.meldelor.coin.client.viewmodel.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.transation.AddressBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel

class AddAddressViewModel : CommonNotificationViewModel() {
    /**
     * Written only from addAddress's success callback, through postValue, so it can be set off the
     * main thread.
     */
    val addResult = MutableLiveData<Response<*>>()
    fun addAddress(bean: AddressBean) {
        // The success handler is attached before the closing no-argument request() call.
        Service(TransactionService::class.java, viewModelScope).setInitRetrofit {
            HttpX.syncRetrofit
        }.request { _, service ->
            service.addAddress(bean)
        }.setOnSuccess { response ->
            addResult.postValue(response)
        }.request()
    }

    val updateResult = MutableLiveData<Response<*>>()
    /**
     * Same chain as addAddress, but calls updateAddress and posts to updateResult.
     */
    fun updateAddress(bean: AddressBean) {
        Service(TransactionService::class.java, viewModelScope).setInitRetrofit {
            HttpX.syncRetrofit
        }.request { _, service ->
            service.updateAddress(bean)
        }.setOnSuccess { response ->
            updateResult.postValue(response)
        }.request()
    }

}
