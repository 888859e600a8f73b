/*
 * Fetches one-key sell lists, identification and appraisal details and service fees, and creates a
 * sell order, publishing each outcome into a private MutableLiveData. Each request method builds a
 * new Service for OneKeySellService or TransactionService on viewModelScope, binds it to
 * HttpX.syncRetrofit and picks the API call. A callback then stores the response, and a getter
 * with a matching or overloaded name hands that LiveData to the UI. No method returns data
 * directly, so callers observe the getter's LiveData and trigger the request separately.
 */
package com.meldelor.coin.client.viewmodel.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.collect.CollectSellBean
import com.meldelor.coin.client.bean.collect.CollectSellResponseBean
import com.meldelor.coin.client.bean.collect.SellCoinInfoBean
import com.meldelor.coin.client.bean.transation.ServiceAmountBean
import com.meldelor.coin.client.service.OneKeySellService
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class CollectToSellViewModel : BaseViewModel() {

    /**
     * Sell-list responses are split by the isRefresh flag: refresh results land here, all others
     * in sellListFallback, so observers can treat each case differently.
     */
    private val sellListResult: MutableLiveData<Response<CollectSellBean>> = MutableLiveData()
    private val sellListFallback: MutableLiveData<Response<CollectSellBean>> = MutableLiveData()
    private val identInfo: MutableLiveData<SellCoinInfoBean> = MutableLiveData()
    private val appraiseInfo: MutableLiveData<SellCoinInfoBean> = MutableLiveData()
    private val serviceAmount: MutableLiveData<ServiceAmountBean> = MutableLiveData()
    private val collectSellResult: MutableLiveData<Response<CollectSellResponseBean>> =
        MutableLiveData()

    /**
     * body and lang are passed unchanged to whichever list endpoint isHistory selects.
     */
    fun getOneKeySellList(isRefresh: Boolean, body: String, lang: String, isHistory: Boolean) {
        Service(OneKeySellService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                if (isHistory) {
                    service.getCollectSellList(body, lang)
                } else {
                    service.getHistorySellList(body, lang)
                }
            } // 调用 API
            .setOnPrepare {
                if (isRefresh) {
                    // LiveData.setValue must run on the main thread, so this assignment depends on
                    // the prepare callback being delivered there.
                    sellListResult.value = it
                } else {
                    sellListFallback.value = it
                }
            }
            .request()
    }

    /**
     * Returns the mutable holder itself, not a read-only LiveData, so any holder of this reference
     * can also write to it.
     */
    fun getSellListResult(): MutableLiveData<Response<CollectSellBean>> {
        return sellListResult
    }

    fun getSellListFallback(): MutableLiveData<Response<CollectSellBean>> {
        return sellListFallback
    }

    /**
     * Paired with the no-argument overload: this one starts the request, the other exposes the
     * stored result.
     */
    fun getIdentInfo(id: String) {
        Service(OneKeySellService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit

            }
            .request { _, service ->
                service.getIdentInfo(id)
            }
            .setOnSuccess {
                // Only the response's data is stored here, so observers get no status or error
                // details.
                identInfo.value = it.data
            }
            .request()
    }

    fun getIdentInfo(): MutableLiveData<SellCoinInfoBean> {
        return identInfo
    }

    fun getAppraiseInfo(id: String) {
        Service(OneKeySellService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit

            }
            .request { _, service ->
                service.getAppraiseInfo(id)
            }
            .setOnSuccess {
                appraiseInfo.value = it.data
            }
            .request()
    }

    fun getAppraiseInfo(): MutableLiveData<SellCoinInfoBean> {
        return appraiseInfo
    }

    /**
     * type, currency and orderId are forwarded in that order to
     * TransactionService.getServiceAmount.
     */
    fun getServiceAmount(type: String, currency: String, orderId: String) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit

            }
            .request { _, service ->
                service.getServiceAmount(
                    type, currency, orderId
                )
            }
            .setOnFailure { false }
            .setOnSuccess {
                serviceAmount.value = it.data
            }
            .request()
    }

    fun getServiceAmount(): MutableLiveData<ServiceAmountBean> {
        return serviceAmount
    }

    fun collectSellCreate(orderId: String, sellToken: String, lang: String) {
        // The loading state raised here is cleared only inside the prepare callback below.
        showLoading()
        Service(OneKeySellService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                service.createGoodsRecognition(orderId, sellToken, lang)
            } // 调用 API
            .setOnFailure { false }
            .setOnPrepare {
                // The whole Response is published, not just its data, and this happens before
                // hideLoading, so observers see the result before loading ends.
                collectSellResult.value = it
                hideLoading()
            }
            .request()
    }

    fun getCollectSellResult(): MutableLiveData<Response<CollectSellResponseBean>> {
        return collectSellResult
    }


}
