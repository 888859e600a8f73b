/*
 * Runs an order-creation check and loads popular recommendation tags, each as one
 * TransactionService request on viewModelScope with HttpX.defaultRetrofit, and exposes the results
 * through two LiveData fields.
 */
package com.meldelor.coin.client.viewmodel.transaction.products

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.client.viewmodel.ResourceBitsViewModel

class TransactionMainViewModel : ResourceBitsViewModel()  {

    /**
     * Typed Any because it receives only the data payload of a successful tag request, not the
     * Response.
     */
    val recommendTagData = MutableLiveData<Any>()
    val checkOrderData = MutableLiveData<Response<*>>()


    /**
     * 创建订单前校验
     */
    fun checkOrder(){
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.defaultRetrofit }
            .request { it.createCheck() }
            .setSkipWhen { it.code != 120010 }
            .setOnPrepare {
                // checkOrderData gets the whole Response, so observers read its code and data
                // themselves.
                checkOrderData.postValue(it)
            }
            .requestJob()
    }


    /**
     * 热门推荐标签
     */
    fun getRecommendTagList(){
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.defaultRetrofit }
            .request{ it.getRecommendTagList() }
            .setOnSuccess {
                recommendTagData.postValue(it.data)
            }
            .requestJob()
    }
}
