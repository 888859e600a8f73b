/*
 * Keeps LiveData state for a view model built on ResourceBitsViewModel and deletes the withdraw
 * guide through TransactionService. The request runs on viewModelScope over HttpX.syncRetrofit,
 * and the no-argument request() closes the chain.
 */
package com.meldelor.coin.client.viewmodel.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.collect.HomeCollectSetDetailBean
import com.meldelor.coin.client.bean.transation.RecommendTagListBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.client.viewmodel.ResourceBitsViewModel

class HomeViewModel : ResourceBitsViewModel() {
    private val recommendTagData = MutableLiveData<RecommendTagListBean>()
    private val collectSetData = MutableLiveData<Any>()

    private val withdrawGuide = MutableLiveData<Any>()
    private val lastUpdateSetData = MutableLiveData<HomeCollectSetDetailBean>()

    fun getWithdrawGuide(): MutableLiveData<Any> {
        return withdrawGuide
    }
    /**
     * withdrawGuide is typed Any, so it holds whatever data the delete response carries and
     * changes only when the call succeeds.
     */
    fun delWithdrawGuide() {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                service.delWithdrawGuide()
            }
            .setOnSuccess {
                withdrawGuide.value = it.data
            }
            .request()
    }


}
