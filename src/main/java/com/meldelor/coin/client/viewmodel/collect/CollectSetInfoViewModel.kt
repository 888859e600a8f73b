/*
 * Keeps three read-only streams for a collection screen: coin totals, banknote totals and a
 * subscribe config. refresh fires three separate requests, and each result lands in its own
 * LiveData, so no stream depends on another. loadSetInfo maps its flag to the service code and
 * sends the result to the LiveData that matches that flag.
 */
package com.meldelor.coin.client.viewmodel.collect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.collect.CollectSetInfoBean
import com.meldelor.coin.client.bean.collect.CollectSubscriberBean
import com.meldelor.coin.client.service.CollectService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class CollectSetInfoViewModel : BaseViewModel() {

    private val collectSetInfoLiveData: MutableLiveData<CollectSetInfoBean> =
        MutableLiveData()

    private val subscribeConfigLiveData: MutableLiveData<CollectSubscriberBean> = MutableLiveData()

    private val configLiveData: MutableLiveData<Any> =
        MutableLiveData()

    private val notesSetInfoLiveData: MutableLiveData<CollectSetInfoBean> = MutableLiveData()

    /** Totals of the coin collection (isCoin "1"). */
    fun coinsInfo(): LiveData<CollectSetInfoBean> = collectSetInfoLiveData

    /** Totals of the banknote collection (isCoin "0"). */
    fun notesInfo(): LiveData<CollectSetInfoBean> = notesSetInfoLiveData

    fun subscriberInfo(): LiveData<CollectSubscriberBean> = subscribeConfigLiveData

    /** Reloads both totals and the subscribe banner config. */
    fun refresh() {
        loadSetInfo(true)
        loadSetInfo(false)
        loadSubscribeConfig()
    }

    /**
     * Public, so a caller can reload one of the two totals without touching the other or the
     * subscribe config.
     */
    fun loadSetInfo(isCoins: Boolean) {
        Service(CollectService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { it.getSetInfo(if (isCoins) "1" else "0") }
            .setSkipWhen { false }
            .setOnSuccess {
                // These handlers assign value rather than calling postValue, so they must run on
                // the main thread or LiveData throws.
                if (isCoins) {
                    collectSetInfoLiveData.value = it.data
                } else {
                    notesSetInfoLiveData.value = it.data
                }
            }
            .request()
    }

    /**
     * Uses the same chain as loadSetInfo but takes no flag, and each success replaces the value of
     * subscribeConfigLiveData.
     */
    private fun loadSubscribeConfig() {
        Service(CollectService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { it.getCollectSubscribeConfig() }
            .setSkipWhen { false }
            .setOnSuccess { subscribeConfigLiveData.value = it.data }
            .request()
    }
}
