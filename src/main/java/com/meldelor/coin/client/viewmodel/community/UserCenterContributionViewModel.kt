/*
 * Fetches a user's score list and routes its data into one of two LiveData fields.
 */
package com.meldelor.coin.client.viewmodel.community

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.ContributionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class UserCenterContributionViewModel : BaseViewModel() {

    val scoreList: MutableLiveData<Any> = MutableLiveData()
    val contributeList: MutableLiveData<Any> = MutableLiveData()

    /**
     * Both flag values call the same getUserScoreList endpoint. The score flag only picks the
     * destination: true goes to scoreList and false to contributeList. Only setOnSuccess
     * publishes.
     */
    fun getUserScoreList(score: Boolean, userId: String?) {
        Service(ContributionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service -> service.getUserScoreList(userId) }
            .setOnSuccess { response ->
                if (score) scoreList.value = response.data
                else contributeList.value = response.data
            }
            .request()
    }

}
