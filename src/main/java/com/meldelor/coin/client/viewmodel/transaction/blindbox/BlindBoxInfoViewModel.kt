/*
 * Holds the network state for the blind box screens. Each load method builds a BlindBoxService
 * call on HttpX.syncRetrofit within viewModelScope, registers handlers, sends it, and posts either
 * the response or its data field to a LiveData that the UI observes. The confirm and submit flows
 * call showLoading before the request and hideLoading in the prepare handler. Return polling keeps
 * its stop flag and backoff values in fields shared by every poll. A generation counter lets a
 * newer poll, the retry limit or stopPolling end the current one.
 */
package com.meldelor.coin.client.viewmodel.transaction.blindbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.BlindBoxService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import kotlinx.coroutines.delay

class BlindBoxInfoViewModel : BaseViewModel() {

    private val preOrderResult = MutableLiveData<Any>()
    val submitOrderResult = MutableLiveData<Any>()

    // 轮询控制
    private var stopped = false
    /**
     * Counts the attempts of the current poll, and the retry block raises it before each repeat.
     * The thresholds below are matched by equality, so each step fires once: attempts 1 and 2 wait
     * 1s, attempts 3 and 4 wait 3s, and attempt 5 onward waits 10s.
     */
    private var retryCount = 1 // 从1开始计数
    private var retryDelayMs = 1_000L           // 默认 1s
    private val firstBackoffStep = 3            // 第3次重试 → 3s
    private val secondBackoffStep = 5           // 第5次重试 → 10s
    /**
     * Compared in the prepare handler. Once a posted response arrives with retryCount equal to
     * this, stopped is set, so any later retry check returns false.
     */
    private val maxRetries = 10                 // 最多10次
    /**
     * Increased by each pollBlindBoxReturn call. Every poll keeps its own copy to compare against
     * this field.
     */
    private var pollGeneration = 0

    /**
     * Returns the same instance that loadPreOrder writes to, so callers observe it through this
     * method.
     */
    fun preOrder(): MutableLiveData<Any> = preOrderResult
    val myPrize = MutableLiveData<Any>()
    val prizeDetail = MutableLiveData<Any>()
    val orderDetail = MutableLiveData<Any>()
    val confirmOrderResult = MutableLiveData<Any>()
    val blindBoxReturn = MutableLiveData<Any>()

    fun loadConfirmOrder(orderNo: String?, addressId: String?) {
        showLoading()
        // Every loader follows the same chain: the first also selects the Retrofit instance,
        // request with a block supplies the call, the second also registers handlers, and the
        // closing request() sends it.
        Service(BlindBoxService::class.java, viewModelScope).also { ser ->
            ser.setInitRetrofit {
                HttpX.syncRetrofit
            }
        }.request {
            it.confirmBlindBoxOrder(orderNo, addressId)
        }.also { ser ->
            ser.setOnSuccess {
                confirmOrderResult.value = it.data
            }
            ser.setOnPrepare {
                // Paired with the showLoading above. confirmOrderResult itself is written only
                // from the success handler.
                hideLoading()
            }
        }.request()
    }

    fun loadOrderDetail(orderNo: String?) {
        Service(BlindBoxService::class.java, viewModelScope).also { ser ->
            ser.setInitRetrofit {
                HttpX.syncRetrofit
            }
        }.request {
            it.getBlindBoxOrderDetail(orderNo)
        }.also { ser ->
            ser.setOnSuccess {
                orderDetail.value = it.data
            }
        }.request()
    }

    fun loadMyPrize() {
        Service(BlindBoxService::class.java, viewModelScope).also { ser ->
            ser.setInitRetrofit {
                HttpX.syncRetrofit
            }
        }.request {
            it.getMyPrizes()
        }.also { ser ->
            ser.setOnSuccess {
                myPrize.value = it.data
            }
        }.request()
    }

    fun loadPreOrder(blindBoxId: String?) {
        Service(BlindBoxService::class.java, viewModelScope).also { ser ->
            ser.setInitRetrofit { HttpX.syncRetrofit }
        }.request {
            it.preOrderBlindBox(blindBoxId)
        }.also { ser ->
            ser.setOnSuccess {
                preOrderResult.value = it.data
            }
        }.request()
    }

    fun loadSubmitOrder(
        blindBoxId: String?,
        couponId: String?,
        paymentMethodId: String?
    ) {
        showLoading()
        Service(BlindBoxService::class.java, viewModelScope).also { ser ->
            ser.setInitRetrofit {
                HttpX.syncRetrofit
            }
        }.request {
            it.submitBlindBoxOrder(blindBoxId, couponId, paymentMethodId)
        }.also { ser ->
            ser.apply {
                setSkipWhen {
                    false
                }
                setOnPrepare {
                    hideLoading()
                    // Posts the whole response object rather than it.data, unlike the other
                    // loaders, so observers must read its fields themselves.
                    submitOrderResult.value = it
                }
            }
        }.request()
    }

    fun loadPrizeDetail(blindBoxId: String?, riarCode: String?) {
        Service(BlindBoxService::class.java, viewModelScope).also { ser ->
            ser.setInitRetrofit { HttpX.syncRetrofit }
        }.request {
            it.getPrizeDetailsAll(blindBoxId, riarCode)
        }.also { ser ->
            ser.setOnSuccess {
                prizeDetail.value = it.data
            }
        }.request()
    }

    /** 开始轮询（默认每秒，逐步退避，达到最大次数或手动停止后结束） */
    fun pollBlindBoxReturn(tradeNo: String) {
        // 重置退避参数
        stopped = false
        retryCount = 1
        retryDelayMs = 1_000L
        // Captured so this chain can tell whether it is still the newest poll. Starting another
        // poll changes pollGeneration and makes this chain's checks fail.
        val generation = ++pollGeneration

        Service(BlindBoxService::class.java, viewModelScope).also { ser ->
            ser.setInitRetrofit { HttpX.syncRetrofit }
        }.request {
            // 每次请求前按当前退避时长延迟
            delay(retryDelayMs)
            // The delay above reads the field on every run, so a value set in the retry block
            // takes effect from the next attempt. A newer poll's reset also changes it.
            it.returnBlindBox(tradeNo)
        }.also { ser ->
            ser.apply {
                // Returning false here is the only way polling ends, either by stopPolling(), by
                // the maxRetries check in onPrepare setting the flag, or by a newer poll starting.
                retry {
                    // 手动停止时直接结束
                    if (stopped || generation != pollGeneration) return@retry false

                    // 这里只做退避策略：递增计数，并在特定阈值调整延迟
                    retryCount++
                    when (retryCount) {
                        // Because the counter starts at 1, the third attempt is the first to wait
                        // 3s and the fifth is the first to wait 10s. Delays stay at 10s after
                        // that.
                        firstBackoffStep -> retryDelayMs = 3_000L
                        secondBackoffStep -> retryDelayMs = 10_000L
                    }
                    // 返回 true 表示继续重试
                    true
                }
                setSkipWhen {
                    false
                }
                // Every response of the current poll, including non-success ones, is posted, so
                // observers see each poll result; one from an earlier poll is dropped.
                setOnPrepare {
                    if (generation != pollGeneration) return@setOnPrepare
                    blindBoxReturn.value = it
                    // 已达到最大次数，自动停止
                    if (retryCount == maxRetries) {
                        stopped = true
                    }
                }
            }
        }.request()
    }

    /** 手动停止轮询 */
    fun stopPolling() {
        // Affects only the poll already running, because a later pollBlindBoxReturn call resets
        // the flag to false.
        stopped = true
    }
}
