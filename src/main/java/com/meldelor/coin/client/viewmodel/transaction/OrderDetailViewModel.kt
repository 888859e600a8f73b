/*
 * Loads an order's detail and its logistics info and confirms its receipt, all keyed by the same
 * order URI. Each method builds a fresh Service bound to viewModelScope, so its request is tied to
 * this ViewModel's lifetime, and goes through HttpX.syncRetrofit. On success it puts the whole
 * Response into that call's own LiveData for the view to observe. Only confirmReceipt shows a
 * loading state, and it hides it through its setOnPrepare callback.
 */
package com.meldelor.coin.client.viewmodel.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.transation.LogisticsInfoBean
import com.meldelor.coin.client.bean.transation.OrderDetailBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class OrderDetailViewModel : BaseViewModel() {

    /**
     * Each of these three LiveData keeps the last successful Response for its call, and a later
     * success overwrites it; nothing in this class assigns them when a request does not succeed.
     */
    val orderDetail = MutableLiveData<Response<OrderDetailBean?>>()
    val logisticsInfo = MutableLiveData<Response<LogisticsInfoBean?>>()
    val confirmResult = MutableLiveData<Response<Any?>>()

    /**
     * 获取物流信息
     */
    fun getLogisticsInfo(orderUri: String) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service: TransactionService ->
                service.getLogisticsInfo(orderUri)
            }
            .setOnSuccess { response ->
                logisticsInfo.value = response
            }
            .requestJob()
    }

    /**
     * 获取订单详情
     */
    fun getOrderDetail(orderUri: String) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service: TransactionService ->
                service.getOrderDetail(orderUri)
            }
            .setOnSuccess { response ->
                orderDetail.value = response
            }
            .requestJob()
    }

    /**
     * 确认收货
     */
    fun confirmReceipt(orderUri: String) {
        // Loading starts here, before the Service is built, and is paired with the hideLoading
        // call in setOnPrepare below.
        showLoading()
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service: TransactionService ->
                service.confirmReceipt(orderUri)
            }
            .setOnSuccess { response ->
                confirmResult.value = response
            }
            .setOnPrepare {
                // This class clears the loading state only here, so this callback must stay
                // registered or the loading shown above is never hidden by this code.
                hideLoading()
            }
            .requestJob()
    }
}
