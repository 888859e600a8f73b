/*
 * Runs the checkout network calls (order submission, payment checks, order status and address
 * edits). Each call goes through a Service builder on viewModelScope with HttpX.syncRetrofit and
 * posts its result to a private MutableLiveData, which a getter exposes. Calls that show the
 * loading indicator hide it in their prepare handler. Payment polling shares mutable state
 * (cancelled, attempt, delayMillis and pollGeneration) across startPayPolling, its retry and
 * prepare handlers, and stopPolling. startPayPolling resets that state, so stopPolling called
 * before it has no lasting effect.
 */
package com.meldelor.coin.client.viewmodel.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

import kotlinx.coroutines.delay

class SettlementViewModel: BaseViewModel() {
    /**
     * Set by stopPolling or when attempt reaches maxAttempts, and read only in the retry handler,
     * so a stop takes effect at the next retry check. startPayPolling resets it to false.
     */
    private var cancelled = false

    private val tradeNoLiveData = MutableLiveData<Response<*>>()
    private val submitOrderLiveData = MutableLiveData<Response<*>>()
    private val checkPayLiveData = MutableLiveData<Response<*>>()
    private val orderStatusLiveData = MutableLiveData<Response<*>>()

    val checkPay: MutableLiveData<Response<*>>
        get() = checkPayLiveData

    fun checkPay(orderNo: String?, payNo: String?) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { scope, service ->
                service.checkPay(orderNo, payNo)
            }
            .setOnSuccess {
                checkPayLiveData.value = it
            }
            .request()
    }

    val orderStatus: MutableLiveData<Response<*>>
        get() = orderStatusLiveData

    fun fetchOrderStatus(orderNo: String?) {
        // The loading shown here is hidden in the prepare handler, which also publishes the
        // response.
        showLoading()
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                service.getOrderStatus(orderNo)
            }
            .setOnPrepare { response ->
                hideLoading()
                orderStatusLiveData.value = response
            }
            .request()
    }


    private val addressListLiveData = MutableLiveData<Response<*>>()
    private val deleteAddressLiveData = MutableLiveData<Response<*>>()
    /**
     * Gap before each poll request. It starts at 1000 ms and the retry handler raises it as
     * attempt grows.
     */
    private var delayMillis = 1000L
    private var attempt = 1
    /**
     * Incremented by each startPayPolling. A chain keeps its own value and stops retrying, and
     * ignores responses, once a newer chain has bumped this.
     */
    private var pollGeneration = 0
    /**
     * These are thresholds on attempt. At 3 the delay becomes 3000 ms, at 5 it becomes 5000 ms and
     * payFinished is posted, and at 10 polling is cancelled.
     */
    private val maxAttempts = 10
    private val slowAfter = 3
    private val slowerAfter = 5

    private val payStateLiveData = MutableLiveData<Response<*>>()
    private val payFinishedLiveData = MutableLiveData<Boolean>()

    /**
     * Does not cancel a request already in flight. It only flags the chain, and the next
     * startPayPolling clears the flag.
     */
    fun stopPolling() {
        cancelled = true
    }

    val deleteAddress: MutableLiveData<Response<*>>
        get() = deleteAddressLiveData

    fun deleteAddress(id: String) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { scope, service ->
                service.deleteAddress(id)
            }
            .setOnSuccess {
                deleteAddressLiveData.value = it
            }
            .request()
    }

    val addressList: MutableLiveData<Response<*>>
        get() = addressListLiveData

    fun loadAddressList() {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { scope, service ->
                service.getAddressList()
            }
            .setOnSuccess {
                addressListLiveData.value = it
            }
            .request()
    }


    fun startPayPolling(tradeNo: String) {
        cancelled = false
        attempt = 1
        delayMillis = 1000L
        // Example: a first call captures generation 1. A second call makes pollGeneration 2, so
        // the first chain's checks see 1 != 2 and it ends without touching any LiveData.
        val generation = ++pollGeneration

        showLoading()

        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { scope, _service ->
                delay(delayMillis)
                _service.getPayOrderReturn(tradeNo)
            }
            // Keep polling until stopped, lengthening the delay after a few attempts
            .retry { response->
                if(generation != pollGeneration){
                    return@retry false
                }
                if(cancelled){
                    // Hides loading for stops that happen before attempt 5, where the prepare
                    // handler would not have hidden it.
                    hideLoading()
                    return@retry false
                }
                // Trace: attempt goes 1, 2, then 3 (delay 3000 ms), 4, then 5 (delay 5000 ms), and
                // the delay stays at 5000 ms after that.
                attempt ++
                if(attempt == slowAfter) {
                    delayMillis = 3000L
                } else if(attempt == slowerAfter){
                    delayMillis = 5000L
                }
                return@retry true
            }
            .setSkipWhen { false }
            .setOnPrepare { response ->
                if(generation != pollGeneration){
                    return@setOnPrepare
                }
                payStateLiveData.value =  response
                // payFinished is posted when attempt equals 5, but polling continues after that
                // until cancelled or until maxAttempts is reached.
                if(attempt == slowerAfter){
                    hideLoading()
                    payFinishedLiveData.value = true
                }
                if(attempt == maxAttempts){
                    // Makes the next retry check return false, ending the chain after the response
                    // at attempt 10.
                    cancelled = true
                }
            }
            .request()
    }

    val payState: MutableLiveData<Response<*>>
        get() = payStateLiveData

    val payFinished: MutableLiveData<Boolean>
        get() = payFinishedLiveData

    private val setDefaultAddressLiveData = MutableLiveData<Response<*>>()

    val setDefaultAddress: MutableLiveData<Response<*>>
        get() = setDefaultAddressLiveData

    fun setDefaultAddress(id: String) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { scope, service ->
                service.setDefaultAddress(id)
            }
            .setOnSuccess {
                setDefaultAddressLiveData.value = it
            }
            .request()
    }

    val submitOrder: MutableLiveData<Response<*>>
        get() = submitOrderLiveData

    fun submitOrder(addressId: String?, goodsId: String?, count: String?, payType: String?, remark: String?){
        // Loading is hidden in the prepare handler, right after the response is published.
        showLoading()
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { scope, service ->
                service.getToOrder(addressId, goodsId, count, payType, remark)
            }
            .setOnPrepare {
                submitOrderLiveData.value = it
                hideLoading()
            }
            .request()
    }
}
