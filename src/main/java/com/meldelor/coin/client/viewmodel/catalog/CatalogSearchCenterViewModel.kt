/*
 * Loads one page of official coin search results through CatalogService. It publishes the response
 * on one of two LiveData, so a screen can tell a refresh from an appended page.
 */
package com.meldelor.coin.client.viewmodel.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.catalog.CatalogCollectListBean
import com.meldelor.coin.client.service.CatalogService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class CatalogSearchCenterViewModel : BaseViewModel() {

    /**
     * Carries the page loaded for a refresh; loadMoreResult carries pages fetched after it.
     */
    val refreshResult = MutableLiveData<Response<CatalogCollectListBean>>()

    val loadMoreResult = MutableLiveData<Response<CatalogCollectListBean>>()

    fun getCatalogList(
        isRefresh: Boolean,
        keyword: String?,
        pageToken: String?,
    ) {
        // Each call builds a new Service. pageToken is sent unchanged as the page parameter, and
        // the page size is fixed at 20, passed as a string.
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.defaultRetrofit
            }
            .request { _, service ->
                service.searchOfficialCoins(
                    keyword = keyword,
                    page = pageToken,
                    pageSize = "20"
                )
            }
            .setOnPrepare { response ->
                if (isRefresh) {
                    // postValue may be called off the main thread. If several responses are posted
                    // before the main thread runs, observers see only the last one.
                    refreshResult.postValue(response)
                } else {
                    loadMoreResult.postValue(response)
                }
            }
            .request()
    }
}
