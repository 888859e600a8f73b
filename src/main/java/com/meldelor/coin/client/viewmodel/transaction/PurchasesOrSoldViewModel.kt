/*
 * Loads a buyer's purchase list, a seller's sales list, or a single buyer order item through
 * TransactionService on the view model's scope. List responses go whole to a refresh or load-more
 * stream, chosen by the caller's flag. The order item request shows a loading state and publishes
 * only the response payload.
 */
package com.meldelor.coin.client.viewmodel.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.transation.PurchasedRequestBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class PurchasesOrSoldViewModel : BaseViewModel() {
    private val refreshResult: MutableLiveData<Response<*>> = MutableLiveData()
    private val loadMoreResult: MutableLiveData<Response<*>> = MutableLiveData()
    private val orderItemResult: MutableLiveData<Any?> = MutableLiveData()

    fun getOrderItemResult(): MutableLiveData<Any?> {
        return orderItemResult
    }

    fun getLoadMoreResult(): MutableLiveData<Response<*>> {
        return loadMoreResult
    }

    fun getRefreshResult(): MutableLiveData<Response<*>> {
        return refreshResult
    }

    /**
     * isBuy picks getBuyList or getSellList and sends the same request bean either way. The
     * response is published only from the success callback.
     */
    fun getBuyOrSellList(refresh: Boolean, bean: PurchasedRequestBean, isBuy: Boolean) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { if (isBuy) it.getBuyList(bean) else it.getSellList(bean) }
            .setOnSuccess {
                if (refresh) {
                    refreshResult.value = it
                } else {
                    loadMoreResult.value = it
                }
            }
            .request()
    }

    /**
     * showLoading runs before the request is built, and hideLoading is registered as the prepare
     * callback of the same Service chain.
     */
    fun getBuyerOrderItem(orderId: String?, orderItemId: String?) {
        showLoading()
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request {
                it.getBuyerOrderItem(orderId, orderItemId)
            }
            .setOnSuccess {
                // Only the payload is kept, so observers receive an Any? value and must cast it
                // themselves.
                orderItemResult.value = it.data
            }
            .setOnPrepare {
                hideLoading()
            }
            .request()
    }
}
