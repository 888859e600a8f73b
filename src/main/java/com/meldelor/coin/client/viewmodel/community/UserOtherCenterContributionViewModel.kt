/*
 * Loads contribution score data for a member and exposes it through LiveData that observers read
 * via the getters. Each load builds a Service over ContributionService on viewModelScope using
 * HttpX.syncRetrofit, supplies the endpoint call in request { }, and writes it.data into a holder
 * in setOnSuccess; the no-argument request() closes every chain.
 */
package com.meldelor.coin.client.viewmodel.community

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.community.ContributeListBean
import com.meldelor.coin.client.bean.community.ContributeUserInfoBean
import com.meldelor.coin.client.service.ContributionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class UserOtherCenterContributionViewModel : BaseViewModel() {

    /**
     * Both lists are filled by the same endpoint with the same arguments, and only the isOwn flag
     * decides which one a response lands in.
     */
    private val ownScoreList = MutableLiveData<ContributeListBean>()
    private val otherScoreList = MutableLiveData<ContributeListBean>()

    fun getOwnScoreList(): MutableLiveData<ContributeListBean> {
        return ownScoreList
    }

    fun getOtherScoreList(): MutableLiveData<ContributeListBean> {
        return otherScoreList
    }

    fun getOtherUserScoreList(memberId: String?, isOwn: Boolean, keywords: String?){
        Service(ContributionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { dsl, service ->
                service.getOtherUserScoreList(memberId, keywords)
            }
            .setOnSuccess {
                // With isOwn true, otherScoreList keeps its last value, and with isOwn false
                // ownScoreList keeps its last value.
                if(isOwn){
                    ownScoreList.value = it.data
                } else {
                    otherScoreList.value = it.data
                }
            }
            .request()
    }

    private val userScoreInfo = MutableLiveData<ContributeUserInfoBean>()
    /**
     * Shares its name with the loader below; this no-argument overload only returns the holder.
     */
    fun getUserScoreInfo() = userScoreInfo

    fun getUserScoreInfo(memberId: String?) {
        Service(ContributionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { dsl, service ->
                service.getUserScoreInfo(memberId)
            }
            .setOnSuccess {
                userScoreInfo.value = it.data
            }
            .request()
    }
}
