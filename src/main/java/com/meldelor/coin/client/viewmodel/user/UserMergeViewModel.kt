/*
 * Polls the server for the state of the user's merge and asks for the merge again when it stays
 * pending, all through CoinService over viewModelScope. userMergeQuery posts every polled response
 * into queryResult and counts them in mergeRetryCount; after ten responses without isMergeData "0"
 * it calls userMerge(false) and resets the count. userMerge posts to mergeResult only when isLogin
 * is true, so a merge started by polling stays silent.
 */
package com.meldelor.coin.client.viewmodel.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.user.UserMergeQueryBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class UserMergeViewModel : BaseViewModel() {

    val queryResult = MutableLiveData<Response<UserMergeQueryBean>>()

    val mergeResult = MutableLiveData<Response<Any?>>()

    /**
     * Shared across calls and reset only after a re-merge, so a later userMergeQuery starts from
     * any leftover count.
     */
    private var mergeRetryCount = 0

    /**
     *  查询 用户对象合并 状态
     **/
    fun userMergeQuery() {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit ->
                HttpX.syncRetrofit
            }
            .request { service ->
                service.queryUserMerge()
            }
            .setSkipWhen {
                false
            }
            .retry(5000) {
                // Polling repeats every 5000 ms while isMergeData is not "0"; a null data also
                // keeps it polling.
                it.data?.isMergeData != "0"
            }
            .setOnPrepare { res ->
                // 达到 10 次还未合并,重新合并
                mergeRetryCount++
                if (res.data?.isMergeData != "0" && mergeRetryCount >= 10) {
                    // Example: nine pending responses leave the count at 9; the tenth reaches 10,
                    // triggers this merge and resets to 0.
                    userMerge(false)
                    mergeRetryCount = 0
                }
                // Posted after the re-merge check for each response, pending or not.
                queryResult.postValue(res)
            }
            .request()


    }

    /**
     *  请求 用户对象合并
     * @param isLogin 是否初始登录
     **/
    fun userMerge(isLogin: Boolean = true) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit ->
                HttpX.syncRetrofit
            }
            .request { service ->
                service.mergeUser()
            }
            .setSkipWhen {
                false
            }
            .setOnPrepare { res ->
                if (isLogin) {
                    mergeResult.postValue(res)
                }
            }
            .request()

    }
}
