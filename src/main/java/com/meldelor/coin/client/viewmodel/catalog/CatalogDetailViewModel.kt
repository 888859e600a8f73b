/*
 * Fetches an official series introduction for a catalog and series, then delivers it to either a
 * detail or a summary LiveData depending on the caller's flag. Both targets use the same endpoint
 * and bean type; only the destination differs.
 */
package com.meldelor.coin.client.viewmodel.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.catalog.OfficialSeriesIntroduceBean
import com.meldelor.coin.client.service.CatalogService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class CatalogDetailViewModel : BaseViewModel() {

    private val detail = MutableLiveData<Response<OfficialSeriesIntroduceBean>>()
    private val summary = MutableLiveData<Response<OfficialSeriesIntroduceBean>>()

    /**
     * isDetail only picks the output, while catalogId and seriesId go unchanged to
     * getOfficialIntroduce. For example, isDetail=false sends the response to summary, and detail
     * stays untouched.
     */
    fun getCatalogDetail(isDetail: Boolean, catalogId: String, seriesId: String) {
        Service(CatalogService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                service.getOfficialIntroduce(catalogId, seriesId)
            }
            .setOnPrepare {
                if (isDetail) {
                    detail.postValue(it)
                } else {
                    summary.postValue(it)
                }
            }
            .request()
    }

    fun getSummary() = summary
    fun getDetail() = detail
}
