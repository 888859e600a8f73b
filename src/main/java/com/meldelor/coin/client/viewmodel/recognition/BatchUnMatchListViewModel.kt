/*
 * Loads the image detail of one import task through CoinService and publishes the response in
 * detailResult. getImportTaskDetail builds a Service with viewModelScope, replaces the Retrofit
 * instance with HttpX.syncRetrofit through a companion helper, and passes the response to a
 * companion poster.
 */
package com.meldelor.coin.client.viewmodel.recognition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import retrofit2.Retrofit

class BatchUnMatchListViewModel : BaseViewModel() {

    val detailResult = MutableLiveData<Response<*>?>()

    fun getImportTaskDetail(taskId: String?) {
        // A null taskId returns at once, so no request is made and detailResult keeps its previous
        // value.
        if (taskId == null) return
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { provideDetailRetrofit(it) }
            .request { _, service ->
                service.getImportTaskImageDetail(taskId)
            }
            .setOnPrepare { response ->
                postDetailResult(this@BatchUnMatchListViewModel, response)
            }
            .request()
    }

    companion object {
        private fun provideDetailRetrofit(retrofit: Retrofit): Retrofit {
            return HttpX.syncRetrofit
        }

        private fun postDetailResult(viewModel: BatchUnMatchListViewModel, response: Response<*>) {
            viewModel.detailResult.value = response
        }
    }
}
