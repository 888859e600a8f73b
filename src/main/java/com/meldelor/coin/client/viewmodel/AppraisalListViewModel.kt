/*
 * Runs two network calls for the appraisal history list and publishes their outcomes as LiveData.
 * Each call builds a Service over CoinService or CommunityService bound to viewModelScope,
 * supplies HttpX.defaultRetrofit, names the API method, attaches a callback and then starts it
 * with request(). List responses go to one of two holders chosen by a refresh flag. The
 * thread-apply check publishes only the payload, after copying the caller's data onto it.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.CoinAppraisalHistoryDataBean
import com.meldelor.coin.client.bean.community.ThreadApplyCheckBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.service.CommunityService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class AppraisalListViewModel: BaseViewModel() {
    /**
     * Observers get the whole Response, not only its data: listResult receives refresh loads and
     * pageResult receives the other page loads.
     */
    val listResult = MutableLiveData<Response<CoinAppraisalHistoryDataBean>>()
    val pageResult = MutableLiveData<Response<CoinAppraisalHistoryDataBean>>()
    private val threadApplyResult = MutableLiveData<ThreadApplyCheckBean?>()
    val threadApplyCheckResult: LiveData<ThreadApplyCheckBean?> get() = threadApplyResult

    fun requestAppraisalListData(page: Int?, isRefresh: Boolean){
        Service(CoinService::class.java, viewModelScope).setInitRetrofit {
            HttpX.defaultRetrofit
        }.request {
            it.getIdentificationList(page = page)
        }.setOnPrepare {
                if (isRefresh) {
                    listResult.value = it
                } else {
                    pageResult.value = it
                }
        }.request()
    }

    fun threadApplyCheck(appraiseUri: String?, imgs: ArrayList<String>?, coin: Int?){
        Service(CommunityService::class.java, viewModelScope).setInitRetrofit {
            HttpX.defaultRetrofit
        }.request {
            it.getThreadApplyCheck(appraiseUri)
        }.setOnSuccess {
            // The caller's uri, images and coin value are copied onto the returned bean, so
            // observers of threadApplyCheckResult get them together with the check. When data is
            // null, the safe calls skip these writes and null is published.
            it.data?.android_appraiseUri = appraiseUri
            it.data?.android_imgs = imgs
            it.data?.isCoin = coin
            threadApplyResult.value = it.data
        }.request()
    }
}
