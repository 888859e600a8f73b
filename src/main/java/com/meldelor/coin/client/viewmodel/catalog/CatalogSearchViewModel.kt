/*
 * Searches official coins by keyword, twenty per page, and posts each response to one of two
 * LiveData fields chosen by the firstPage flag. The Service chain is set up step by step inside
 * viewModelScope, so the work is tied to the view model's lifetime. The no-argument request()
 * comes last, after the Retrofit source, the call and the callback are set.
 */
package com.meldelor.coin.client.viewmodel.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.CatalogService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import retrofit2.Retrofit

class CatalogSearchViewModel : BaseViewModel() {
    val firstPageLiveData = MutableLiveData<Response<*>>()

    val nextPageLiveData = MutableLiveData<Response<*>>()

    fun getCatalogSearchCollectList(firstPage: Boolean, name: String?, currentPage: String?) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                getRetrofit(it)
            }
            .request {
                it
                    .searchOfficialCoins(page = currentPage, pageSize = "20", keyword = name)
            }
            .setOnPrepare {
                // postValue can be called from any thread. The flag picks the target, e.g.
                // firstPage false posts to nextPageLiveData.
                if (firstPage) {
                    firstPageLiveData.postValue(it)
                } else {
                    nextPageLiveData.postValue(it)
                }
            }
            .request()
    }

    private fun getRetrofit(sourceRetrofit: Retrofit): Retrofit {
        // The incoming Retrofit is ignored, so every search uses HttpX.defaultRetrofit.
        return HttpX.defaultRetrofit
    }
}
