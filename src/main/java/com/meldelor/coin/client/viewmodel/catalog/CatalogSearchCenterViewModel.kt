package com.meldelor.coin.client.viewmodel.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.catalog.OfficialSeriesListBean
import com.meldelor.coin.client.service.CatalogService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class CatalogSearchCenterViewModel : BaseViewModel() {

    val refreshResult = MutableLiveData<Response<OfficialSeriesListBean>>()

    val loadMoreResult = MutableLiveData<Response<OfficialSeriesListBean>>()

    fun getCatalogList(
        isRefresh: Boolean,
        keyword: String?,
        pageToken: String?,
    ) {
        // Each call starts a request in viewModelScope, so it is cancelled when the view model is
        // cleared.
        Service(CatalogService::class.java, viewModelScope)
            .customRetrofit {
                HttpX.getRetrofit()
            }
            .api { _, service ->
                service.getOfficialSeriesList(
                    keyword = keyword,
                    pageToken = pageToken
                )
            }
            .onResponse { response ->
                if (isRefresh) {
                    refreshResult.postValue(response)
                } else {
                    loadMoreResult.postValue(response)
                }
            }
            .launch()
    }
}
