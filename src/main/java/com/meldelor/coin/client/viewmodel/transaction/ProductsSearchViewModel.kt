/*
 * Runs a product recommendation search through TransactionService on the view model's scope. Each
 * response is published to one of two LiveData streams, so a screen can tell a fresh page of
 * results from one to append.
 */
package com.meldelor.coin.client.viewmodel.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class ProductsSearchViewModel : BaseViewModel() {
    /**
     * Holds responses from refresh calls, while loadMoreResult holds responses from paging calls.
     */
    private val refreshResult: MutableLiveData<Response<*>> = MutableLiveData()
    private val loadMoreResult: MutableLiveData<Response<*>> = MutableLiveData()
    fun getLoadMoreResult(): MutableLiveData<Response<*>> {
        return loadMoreResult
    }

    fun getRefreshResult(): MutableLiveData<Response<*>> {
        return refreshResult
    }

    /**
     * Every filter is passed on unchanged, nulls included. The first four go by position and the
     * rest by parameter name, so search lands in area and conditionGrade lands in secCategory.
     */
    fun recommendSearch(
        refresh: Boolean, search: String?,
        sortBy: String?,
        sortOrder: String?,
        coinRefId: String?,
        minPrice: String?,
        maxPrice: String?,
        conditionGrade: String?
    ) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request {
                // the fifth service parameter keeps its default value
                it.recommendSearch(
                    coinRefId,
                    sortOrder,
                    sortBy,
                    maxPrice,
                    order = minPrice,
                    area = search,
                    secCategory = conditionGrade
                )
            }
            .setOnPrepare {
                // When refresh is true the whole Response goes to refreshResult, and when it is
                // false it goes to loadMoreResult; neither stream gets only the data.
                if (refresh) {
                    refreshResult.value = it
                } else {
                    loadMoreResult.value = it
                }
            }
            .request()
    }
}
