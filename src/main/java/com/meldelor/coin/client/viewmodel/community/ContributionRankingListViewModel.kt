/*
 * Fetches contribution-ranking data for a community screen and exposes it through two LiveData
 * fields. Each fetch builds a fresh Service bound to viewModelScope, gives it HttpX.syncRetrofit
 * and a ContributionService call, and on success writes the response's data field to its LiveData.
 * The two fetches share no state and can run in either order.
 */
package com.meldelor.coin.client.viewmodel.community

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.community.ContributeTopInfoBean
import com.meldelor.coin.client.bean.community.UserScoreRankingsBean
import com.meldelor.coin.client.service.ContributionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class ContributionRankingListViewModel : BaseViewModel() {
    val rankingsLiveData = MutableLiveData<UserScoreRankingsBean>()
    val userScoreInfoLiveData = MutableLiveData<ContributeTopInfoBean>()

    fun getRankingsUserScore() {
        val service = Service(ContributionService::class.java, viewModelScope)
        service.setInitRetrofit { HttpX.syncRetrofit }
            .request { scope, service ->
                service.getUserScoreRankings()
            }
            .setOnSuccess {
                // The value is set directly, which LiveData only allows from the main thread, so
                // the success callback has to run there.
                rankingsLiveData.value = it.data
            }.request()
    }

    fun getUserScoreInfo() {
        val service = Service(ContributionService::class.java, viewModelScope)
        service.setInitRetrofit { HttpX.syncRetrofit }
            .request { scope, service ->
                service.getUserScoreHome()
            }
            .setOnSuccess {
                userScoreInfoLiveData.value = it.data
            }.request()
    }
}
