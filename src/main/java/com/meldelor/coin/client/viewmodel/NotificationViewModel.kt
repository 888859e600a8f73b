/*
 * Loads the feedback reply list and routes each response into one of two LiveData streams chosen
 * by the caller. requestList always asks the service for the "suggestion" type with the given
 * author id; the isFetchFeedback flag only picks which LiveData receives the whole Response.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import retrofit2.Retrofit

class NotificationViewModel : BaseViewModel() {

    private val _feedbackListLiveData: MutableLiveData<Response<*>> = MutableLiveData()
    /**
     * Holds the same mutable instance as the private field; the same goes for replyListLiveData
     * below.
     */
    val feedbackListLiveData: MutableLiveData<Response<*>> = _feedbackListLiveData
    private val _replyListLiveData: MutableLiveData<Response<*>> = MutableLiveData()
    val replyListLiveData: MutableLiveData<Response<*>> = _replyListLiveData

    private fun createErrorTlsRetrofit(originalRetrofit: Retrofit): Retrofit {
        // Ignores the passed Retrofit and returns HttpX.syncRetrofit.
        return HttpX.syncRetrofit
    }

    /**
     * 获取消息/反馈信息
     */
    fun requestList(isFetchFeedback: Boolean, authorId: String?) {
        // Both flag values send an identical request; they differ only in the destination stream.
        // A null authorId is passed through as is.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit: Retrofit ->
                createErrorTlsRetrofit(retrofit)
            }
            .request { _, service ->
                service.feedbackReplyList("suggestion", authorId)
            }
            .setOnPrepare { response ->
                if (isFetchFeedback) {
                    // 获取反馈信息
                    _feedbackListLiveData.postValue(response)
                } else {
                    // 获取回复信息
                    _replyListLiveData.postValue(response)
                }
            }
            .request()
    }
}
