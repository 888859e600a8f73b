/*
 * Loads the goods category list through the Service builder and hands each Response, wrapper and
 * all, to goodsCategoryLiveData. Setup runs in a fixed chain: service type, Retrofit, the call,
 * the handler, and then the argument-free request().
 */
package com.meldelor.coin.client.viewmodel.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.transation.category.GoodsCategoryBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import retrofit2.Retrofit

class GoodsCategoryViewModel : BaseViewModel() {

    /**
     * Observers receive the Response wrapper around a nullable bean, so they must handle a null
     * payload.
     */
    val goodsCategoryLiveData: MutableLiveData<Response<GoodsCategoryBean?>> = MutableLiveData()

    private val postResponse: (Response<GoodsCategoryBean?>) -> Unit = {
        goodsCategoryLiveData.postValue(it)
    }

    private val provideRetrofit: (Retrofit) -> Retrofit = {
        HttpX.syncRetrofit
    }

    fun getGoodsCategoryList(){
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit(provideRetrofit)
            .request { _, service -> service.getGoodsCategory() }
            .setOnPrepare(postResponse)
            .request()
    }
}
