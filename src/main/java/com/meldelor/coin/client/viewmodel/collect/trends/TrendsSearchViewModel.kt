/*
 * Runs a name search over tracking entries through a Service chain on HttpX.syncRetrofit and
 * publishes each Response to one of two LiveData fields.
 */
package com.meldelor.coin.client.viewmodel.collect.trends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.collect.trends.TrendsSearchBean
import com.meldelor.coin.client.service.TrendsService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class TrendsSearchViewModel : BaseViewModel() {

    val firstPageResults = MutableLiveData<Response<TrendsSearchBean?>>()
    val nextPageResults = MutableLiveData<Response<TrendsSearchBean?>>()

    /**
     * The name and cursor go to getTrackingSearchList unchanged; isFirstPage sends the result to
     * firstPageResults, and any other call sends it to nextPageResults.
     */
    fun getTrackingSearchList(isFirstPage: Boolean, trackingName: String?, cursor: String?){
        Service(TrendsService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { it.getTrackingSearchList(trackingName, cursor) }
            .setOnSuccess {
                if (isFirstPage){
                    firstPageResults.value = it
                }else{
                    nextPageResults.value = it
                }
            }
            .request()
    }
}
