/*
 * Loads price-judgment lists into two separate LiveData fields, so one screen can hold two lists
 * from the same endpoint at once.
 */
package com.meldelor.coin.client.viewmodel.community

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.ContributionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class RulingListViewModel : BaseViewModel() {

    val primaryList: MutableLiveData<Any> = MutableLiveData()
    val secondaryList: MutableLiveData<Any> = MutableLiveData()

    /**
     * primaryOrSecondary picks the target: true writes response.data to primaryList and false
     * writes it to secondaryList. Only setOnSuccess publishes, and the payload is typed Any, so
     * observers must cast it.
     */
    fun getPriceJudgmentList(primaryOrSecondary: Boolean, uri: String?, judgmentType: String?) {
        Service(ContributionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service -> service.getPriceJudgmentList(uri, type = judgmentType) }
            .setOnSuccess { response ->
                if (primaryOrSecondary) {
                    primaryList.value = response.data
                } else {
                    secondaryList.value = response.data
                }
            }
            .request()
    }

}
