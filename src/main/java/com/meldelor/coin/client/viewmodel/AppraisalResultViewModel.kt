/*
 * Loads one appraisal order's details by uri and publishes the full Response through resultData.
 * getResultData returns that mutable holder itself, not a read-only view.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.CoinAppraisalResultBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class AppraisalResultViewModel: BaseViewModel() {
    private val resultData = MutableLiveData<Response<CoinAppraisalResultBean>>()
    fun getResultData() = resultData

    fun requestAppraisalListData(orderUri: String) {
        Service(CoinService::class.java, viewModelScope).setInitRetrofit {
            HttpX.defaultRetrofit
        }.request {
            it.getIdentificationDetail(uri = orderUri)
        }.setOnPrepare {
            // The whole Response is posted whatever its outcome, so observers read isSuccess and
            // data from it themselves.
            resultData.value = it
        }.request()
    }
}
