/*
 * Fetches the history of a batch-import task and sends notices for a task through CoinService,
 * then publishes the results in LiveData for observers. Both public methods build a Service with
 * viewModelScope, swap in HttpX.syncRetrofit through a companion helper, make the call and hand
 * the response to a companion poster. History responses go to refreshResult or loadMoreResult
 * depending on the refresh flag, so an observer can tell a reload from a further page. Notice
 * calls store only the response's data in noticeResult.
 */
package com.meldelor.coin.client.viewmodel.recognition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel
import retrofit2.Retrofit

class BatchImportHistoryListViewModel : CommonNotificationViewModel() {

    val refreshResult = MutableLiveData<Response<*>?>()
    val loadMoreResult = MutableLiveData<Response<*>?>()
    val noticeResult = MutableLiveData<Any?>()

    fun getImportTaskHistoryList(refresh: Boolean, taskId: String) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { provideHistoryRetrofit(it) }
            .request { _, service ->
                service.getImportTaskHistoryList(page = taskId)
            }
            .setOnPrepare { response ->
                postHistoryResult(refresh, this@BatchImportHistoryListViewModel, response)
            }
            .request()
    }

    fun importTaskNotice(taskId: String) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { provideNoticeRetrofit(it) }
            .request { _, service ->
                service.noticeImportTask(uri = taskId)
            }
            .setOnSuccess { response ->
                postNoticeResult(this@BatchImportHistoryListViewModel, response)
            }
            .request()
    }

    companion object {
        /**
         * Ignores the Retrofit it is given and always returns HttpX.syncRetrofit.
         */
        private fun provideHistoryRetrofit(retrofit: Retrofit): Retrofit {
            return HttpX.syncRetrofit
        }

        private fun postHistoryResult(
            refresh: Boolean,
            viewModel: BatchImportHistoryListViewModel,
            response: Response<*>
        ) {
            // Example: refresh=true stores the response in refreshResult; false stores it in
            // loadMoreResult, and the other field keeps its old value.
            if (refresh) {
                viewModel.refreshResult.value = response
            } else {
                viewModel.loadMoreResult.value = response
            }
        }

        private fun provideNoticeRetrofit(retrofit: Retrofit): Retrofit {
            return HttpX.syncRetrofit
        }

        private fun postNoticeResult(viewModel: BatchImportHistoryListViewModel, response: Response<*>) {
            viewModel.noticeResult.value = response.data
        }
    }
}
