/*
 * Fetches the identification person list through CoinService and publishes its payload in
 * appraisalList. The request runs in viewModelScope, so it is tied to this view model's lifetime.
 */
package com.meldelor.coin.client.viewmodel.applyservice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.appraiser.IdentificationPersonListBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel

class RealPersonAppraisalListViewModel : CoinPayViewModel() {
    val appraisalList = MutableLiveData<IdentificationPersonListBean>()

    fun loadData() {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                service.getIdentificationPersonList()
            }
            .setOnSuccess {
                // Only it.data is posted, not the whole response, so observers receive the bean
                // alone. postValue lets this handler post from any thread.
                appraisalList.postValue(it.data)
            }
            .setOnPrepare {

            }
            .request()
    }
}
