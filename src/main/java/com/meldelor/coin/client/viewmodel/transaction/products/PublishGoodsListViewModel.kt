/*
 * Backs a goods-management list screen: it loads a goods list and sends delete, take-down, put-up
 * and price-reduction requests through TransactionService. Each method builds a Service with
 * viewModelScope and HttpX.syncRetrofit, names the service call and registers one callback. It
 * then starts the request with request(). The callbacks write into the private MutableLiveData
 * fields, which the screen observes through the getters.
 */
package com.meldelor.coin.client.viewmodel.transaction.products

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class PublishGoodsListViewModel : BaseViewModel() {

    /**
     * Which of this field and goodsListFailure receives a list response depends only on the
     * isRefresh flag, not on whether the call succeeded.
     */
    private val goodsListSuccess: MutableLiveData<Response<RecommendGoodsBean>> = MutableLiveData()
    private val goodsListFailure: MutableLiveData<Response<RecommendGoodsBean>> = MutableLiveData()
    /**
     * downStatus, upStatus and deleteStatus carry the caller's list position rather than server
     * data, so an observer knows which row changed; for example, goodsManageDown(s, 3) posts 3 on
     * success.
     */
    private val downStatus: MutableLiveData<Int> = MutableLiveData()
    private val upStatus: MutableLiveData<Int> = MutableLiveData()
    private val deleteStatus: MutableLiveData<Int> = MutableLiveData()
    /**
     * Typed Any because it receives the data field of the price-reduction response as-is.
     */
    private val reductionPriceResult: MutableLiveData<Any> = MutableLiveData()
    fun getDownStatus(): MutableLiveData<Int> = downStatus

    fun getReductionPriceResult(): MutableLiveData<Any> = reductionPriceResult

    fun getUpStatus(): MutableLiveData<Int> = upStatus

    fun getGoodsListFailure(): MutableLiveData<Response<RecommendGoodsBean>> = goodsListFailure

    fun getGoodsListSuccess(): MutableLiveData<Response<RecommendGoodsBean>> = goodsListSuccess

    fun getSaleGoodsManageList(isRefresh: Boolean, status: String, saleGoodsType: String) {
        // The chained calls only configure the Service; nothing is sent until request() is called.
        val request = Service(
            TransactionService::class.java,
            viewModelScope
        )
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { service ->
                service.getSaleGoodsManageList(saleGoodsType, status)
            }
            .setOnPrepare {
                // isRefresh decides which LiveData receives the response
                if (isRefresh) {
                    // LiveData.value may only be set on the main thread, so these callbacks must
                    // be delivered there.
                    goodsListSuccess.value = it
                } else {
                    goodsListFailure.value = it
                }
            }
        request.request()
    }

    fun goodsManageDel(status: String, position: Int) {
        val request = Service(
            TransactionService::class.java,
            viewModelScope
        )
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { service ->
                service.deleteGoods(status)
            }
            .setOnSuccess {
                // Only a success callback is registered, so a failed delete posts nothing to
                // deleteStatus.
                deleteStatus.value = position
            }
        request.request()
    }

    fun getDeleteStatus(): MutableLiveData<Int> = deleteStatus

    fun goodsManageDown(status: String, position: Int) {
        val request = Service(
            TransactionService::class.java,
            viewModelScope
        )
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { service ->
                service.downGoods(status)
            }
            .setOnSuccess {
                downStatus.value = position
            }
        request.request()

    }

    fun goodsManageReductionPrice(status: String, position: Int, price: String, saleableValue: String) {
        val request = Service(
            TransactionService::class.java,
            viewModelScope
        )
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { service ->
                service.reductionPrice(status, price, saleableValue)
            }
            .setOnSuccess {
                // Unlike the other actions, this posts the response data and ignores the position
                // argument.
                reductionPriceResult.value = it.data
            }
        request.request()
    }

    fun goodsManageUp(status: String, position: Int) {
        val request = Service(
            TransactionService::class.java,
            viewModelScope
        )
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { service ->
                service.upGoods(status)
            }
            .setOnSuccess {
                // Like down and delete, a failed put-up leaves upStatus unchanged.
                upStatus.value = position
            }
        request.request()
    }
}
