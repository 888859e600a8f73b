/*
 * Requests a catalog's collect list filtered by status and keyword. Both success and failure
 * responses go into one LiveData exposed by getResult.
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

class CatalogCollectViewModel : BaseViewModel() {
    private val result = MutableLiveData<Response<CatalogCollectListBean>>()

    fun getCatalogCollectList(catalogId: String, status: String, keyword: String) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                service.getCatalogCollectList(catalogId, status, keyword)
            }
            .setOnSuccess {
                result.postValue(it)
            }
            .setOnFailure {
                // Failures go to the same LiveData as successes, so observers must inspect the
                // Response itself to tell the two apart.
                result.postValue(it)
            }
            .request()
    }

    /**
     * Returns the MutableLiveData itself rather than a read-only LiveData, so callers can also
     * post to it.
     */
    fun getResult() = result
}
