/*
 * Sends collection-related network requests through the Service builder, over CoinService and
 * CollectService, and publishes their outcomes to LiveData fields for the UI to observe. Each
 * public method follows the same chain: it builds a Service bound to viewModelScope, supplies
 * HttpX.syncRetrofit, then the API call, then a callback, and finally calls request(). Several
 * callbacks also dispatch numbered Messenger events with an empty Bundle. Apart from the LiveData
 * fields, the only shared state is recognitionInProgress, which keeps recognition checks from
 * overlapping.
 */
package com.meldelor.coin.client.viewmodel.collect

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.collect.BatchCollectSuccessBean
import com.meldelor.coin.client.bean.collect.MultiCollectBean
import com.meldelor.coin.client.bean.coin.CoinListBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.service.CollectService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.messenger.Messenger

class CollectionViewModel : BaseViewModel() {

    /**
     * Both this field and alternateCoinListResult are filled by getCollectCoinList, and its
     * primary flag picks the target, so two lists can load through one method without overwriting
     * each other.
     */
    val coinListResult = MutableLiveData<Response<CoinListBean>>()
    val alternateCoinListResult = MutableLiveData<Response<CoinListBean>>()
    val recognitionListResult = MutableLiveData<Response<CoinListBean>>()
    /**
     * Holds the coinId passed to cancelCollect, and is set only after a successful cancel.
     */
    val cancelledId = MutableLiveData<String?>()
    val multiCollectResult = MutableLiveData<Response<*>>()
    /**
     * Receives only the response's data, not the Response, so observers never see codes or
     * failures here.
     */
    val collectDetailResult = MutableLiveData<Any?>()
    val deleteResult = MutableLiveData<Response<*>>()
    val addSetResult = MutableLiveData<Response<*>>()

    fun addSet(uris: List<String>, collectUris: List<String>?, setUri: String?) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { retrofit, iService ->
                iService.batchMoveSet(hashMapOf("orderUriList" to uris, "collectUriList" to collectUris, "setUri" to setUri))
            }
            .setOnPrepare {
                // Failed responses leave addSetResult untouched and dispatch nothing.
                if (it.isSuccess) {
                    addSetResult.value = it
                    Messenger.getInstance().dispatch(10034, Bundle())
                }
            }
            .request()
    }

    /**
     * The collected flag only chooses which event is dispatched after success: cancelCollect("x")
     * sends 10034, while cancelCollect("x", false) sends 10053.
     */
    fun cancelCollect(coinId: String?, collected: Boolean = true) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { retrofit, iService ->
                iService.cancelCollect(collectUri = coinId)
            }
            .setOnPrepare {
                if (it.isSuccess) {
                    cancelledId.value = coinId
                    if (collected) {
                        Messenger.getInstance().dispatch(10034, Bundle())
                    } else {
                        Messenger.getInstance().dispatch(10053, Bundle())
                    }
                }
            }
            .request()
    }

    /**
     * Cleared only inside the setOnPrepare callback of checkInProgressRecognitionList, so every
     * call returns early until that callback has run.
     */
    private var recognitionInProgress = false

    fun checkInProgressRecognitionList(uri: String?, name: String?, status: String?) {
        // Ignore new calls while a check is still running
        if (recognitionInProgress) return
        recognitionInProgress = true
        // The status argument travels to the API as its keyword parameter.
        Service(CollectService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { retrofit, iService ->
                iService.getCollectCoinList("-1", uri, name, "1", keyword = status)
            }
            .setOnPrepare {
                // The flag is cleared before the value is published, so an observer reacting to
                // recognitionListResult can start the next check at once.
                recognitionInProgress = false
                // Published whether or not the response succeeded, unlike addSet and
                // deleteCollect.
                recognitionListResult.value = it
            }
            .request()
    }

    fun deleteCollect(orderUris: List<String>?, collectUris: List<String>?) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { retrofit, iService ->
                iService.batchUncollect(hashMapOf("orderUriList" to orderUris, "collectUriList" to collectUris))
            }
            .setOnPrepare {
                if (it.isSuccess) {
                    // Only successful deletions reach observers.
                    deleteResult.value = it
                }
            }
            .request()
    }

    fun getCollectCoinList(primary: Boolean, collectSetId: String?, setUri: String?, pageNum: String?, pageSize: String?, keyword: String? = null) {
        Service(CollectService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { retrofit, iService ->
                iService.getCollectCoinList("-1", setUri, pageNum, pageSize, keyword = keyword)
            }
            .setOnPrepare {
                // For example, primary = false routes the page into alternateCoinListResult and
                // leaves coinListResult as it was.
                if (primary) {
                    coinListResult.value = it
                } else {
                    alternateCoinListResult.value = it
                }
            }
            .request()
    }

    fun getCollectDetail(collectUri: String?) {
        Service(CollectService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { retrofit, iService ->
                iService.getCollectDetail(collectUri = collectUri)
            }
            .setOnSuccess {
                // Uses setOnSuccess rather than setOnPrepare, so this runs for successful
                // responses only.
                collectDetailResult.value = it.data
            }
            .request()
    }

    fun multiCollect(multiCollectBean: MultiCollectBean) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { retrofit, iService ->
                iService.batchCollect(multiCollectBean)
            }
            // Response codes 83004 and 83005 are treated differently from the rest
            .setSkipWhen { it.code != 83004 && it.code != 83005 }
            .setOnPrepare {
                // Published with no isSuccess check. The data must be null or a
                // BatchCollectSuccessBean, or the cast throws; a null data passes a null report to
                // FirebaseAnalyticsUtil.
                multiCollectResult.value = it
                Messenger.getInstance().dispatch(10034, Bundle())
                FirebaseAnalyticsUtil.reportEvents((it.data as BatchCollectSuccessBean?)?.report)
            }
            .request()
    }

    fun setCover(setUri: String?, coverUri: String?, uri: String?) {
        // setSetCover takes uri before coverUri, which is the reverse of this method's parameter
        // order.
        Service(CollectService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { retrofit, iService ->
                iService.setSetCover(setUri, uri, coverUri)
            }
            .setOnSuccess {
                // The toast uses the application context from ContextHolder, because the ViewModel
                // keeps no Activity reference. Event 10042 follows only on success.
                FancyToast.show(ContextHolder.getApplication(), ContextHolder.getString(R.string.Success))
                Messenger.getInstance().dispatch(10042, Bundle())
            }
            .request()
    }
}
