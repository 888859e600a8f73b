/*
 * Loads a catalog's collect-more list for a given status and exposes the raw Response through
 * getResult. Callers call getCatalogCollectMoreList, then observe the LiveData.
 */
package com.meldelor.coin.client.viewmodel.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.catalog.CatalogCollectMoreListBean
import com.meldelor.coin.client.service.CatalogService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class CatalogCollectMoreViewModel  : BaseViewModel() {
    private val result = MutableLiveData<Response<CatalogCollectMoreListBean>>()

    fun getCatalogCollectMoreList(catalogId:String,status:String) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                service.getCatalogCollectMoreList(catalogId,status)
            }
            .setOnPrepare {
                // The full Response is posted from the prepare handler, so observers get whatever
                // Service passes to that stage rather than only its data field.
                result.postValue(it)
            }
            .request()
    }
    fun getResult() = result
}
