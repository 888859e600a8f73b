/*
 * Drives a price-judgment detail screen through ContributionService calls on HttpX.syncRetrofit.
 * Each call is launched in viewModelScope, so pending work is tied to this view model's lifetime.
 * Each of the four methods builds a fresh Service, supplies the call, and publishes the whole
 * Response into one of three LiveData fields from the setOnPrepare callback. Observers therefore
 * receive the Response itself, not just its data, and must check it themselves. Both submit
 * methods post to the same submitPriceJudgment endpoint and share judgmentResult; they differ only
 * in the result code and the optional rejectReason.
 */
package com.meldelor.coin.client.viewmodel.community

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.ContributionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class RulingDetailViewModel : BaseViewModel() {
    val detail: MutableLiveData<Response<*>> = MutableLiveData()
    val reasonList: MutableLiveData<Response<*>> = MutableLiveData()
    val judgmentResult: MutableLiveData<Response<*>> = MutableLiveData()

    fun getJudgmentReasonList() {
        Service(ContributionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service -> service.getJudgmentReasonList() }
            .setOnPrepare { response ->
                reasonList.value = response
            }
            .request()
    }

    /**
     * Rejection path: sends judgmentResult "2" with the reason, and a null uri or rejectReason is
     * still put into the map as a null value.
     */
    fun judgmentNoPass(uri: String?, rejectReason: String?) {
        // The loading indicator is shown before the request and hidden only inside setOnPrepare,
        // right before the response is published.
        showLoading()
        Service(ContributionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service ->
                service.submitPriceJudgment(hashMapOf<String, String?>()
                    .apply {
                        put("uri", uri)
                        put("judgmentResult", "2")
                        put("rejectReason", rejectReason)
                    })
            }
            .setOnPrepare { response ->
                hideLoading()
                judgmentResult.value = response
            }
            .request()
    }

    /**
     * Approval path: the same request as judgmentNoPass, but with code "1" and no rejectReason key
     * in the map at all.
     */
    fun judgmentPass(uri: String?) {
        showLoading()
        Service(ContributionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service ->
                service.submitPriceJudgment(hashMapOf<String, String?>()
                    .apply {
                        put("uri", uri)
                        put("judgmentResult", "1")
                    })
            }
            .setOnPrepare { response ->
                hideLoading()
                judgmentResult.value = response
            }
            .request()
    }

    fun getJudgmentDetail(uri: String?) {
        Service(ContributionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service -> service.getPriceJudgmentDetail(uri) }
            .setOnPrepare { response ->
                detail.value = response
            }
            .request()
    }
}
