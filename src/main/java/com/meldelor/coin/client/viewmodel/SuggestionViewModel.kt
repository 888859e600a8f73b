/*
 * Sends user feedback and loads feedback details through CoinService, publishing server replies in
 * LiveData that the UI observes. Each method builds a Service bound to viewModelScope, points it
 * at HttpX.syncRetrofit, builds the request body inside the request lambda and starts the call
 * with the final request(). submit and addFeedback wrap the call in showLoading and hideLoading;
 * submit first uploads any image that has no URL. submit and submitFailed both publish to
 * submitResult.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.bean.suggest.FeedbackBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.viewmodel.FileUpdateViewModel
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.util.store.UserInfoStore
import kotlinx.coroutines.async

class SuggestionViewModel : FileUpdateViewModel() {

    /**
     * Receives the reply from both submit and submitFailed.
     */
    val submitResult = MutableLiveData<Response<ServerMessage>>()

    val addFeedbackResult = MutableLiveData<Response<ServerMessage>>()

    val feedbackInfoData = MutableLiveData<FeedbackBean>()

    /**
     * Attaches feedback to an order. Only each image's fileUrl is sent, so the images must already
     * be uploaded; a null imgs list sends null for imgs.
     */
    fun addFeedback(orderUri: String?, content: String?, imgs: List<AppraisalFileBean>?) {
        showLoading()
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                service.addOrderFeedback(
                    hashMapOf<String, Any?>(
                        "orderUri" to orderUri,
                        "imgs" to imgs?.map { it.fileUrl },
                        "content" to content
                    )
                )
            }
            .setOnPrepare {
                hideLoading()
                addFeedbackResult.value = it
            }
            .request()
    }

    /**
     * Shows no loading state; only the data part of a successful reply reaches feedbackInfoData.
     */
    fun getFeedbackInfo(feedbackId: String?) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service -> service.getOrderFeedbackInfo(feedbackId) }
            .setOnSuccess { feedbackInfoData.value = it.data }
            .request()
    }

    fun submit(
        scene: String?,
        suggestList: ArrayList<String>,
        imageList: List<AppraisalFileBean>,
        content: String,
        email: String,
        rating: Int?,
        orderUri: String?
    ) {
        showLoading()

        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { scope, service ->
                // Images that already have a URL are reused; the rest are uploaded first
                val urls = imageList.map {
                    // Every image gets its own async job before any is awaited, and awaiting in
                    // list order keeps the URLs in the same order as imageList.
                    scope.async {
                        if (ObjectUtils.isNotEmpty(it.fileUrl)) {
                            FileUploadBean(it.filePath, it.fileUrl)
                        } else {
                            // filePath is asserted non-null, so an image with neither a URL nor a
                            // path throws here.
                            uploadImageToCdn(service, it.filePath!!, "feedback", null)
                        }
                    }
                }.map { it.await() }.map { it.url }

                val userInfo = UserInfoStore.getUserInfo()
                val map = hashMapOf<String, Any?>(
                    "scene" to scene,
                    "nickname" to userInfo?.nickname,
                    "feedbackTypes" to suggestList,
                    "imgs" to urls,
                    "content" to content,
                    "email" to email,
                    "orderUri" to orderUri
                )
                // appRating is sent only when rating is positive: null or 0 leaves the key out,
                // and 4 sends appRating=4.
                if (rating != null && rating > 0) {
                    map["appRating"] = rating
                }
                service.submitFeedback(map)
            }
            .setOnPrepare {
                hideLoading()
                submitResult.value = it
            }
            .request()
    }

    /**
     * Sends reduced feedback with no types, images, rating or order, and without a loading state.
     */
    fun submitFailed(
        scene: String?,
        content: String,
        email: String
    ) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                val userInfo = UserInfoStore.getUserInfo()
                val map = hashMapOf<String, Any?>(
                    "scene" to scene,
                    "nickname" to userInfo?.nickname,
                    "content" to content,
                    "email" to email,
                )
                service.submitFeedback(map)
            }
            .setOnPrepare {
                submitResult.value = it
            }
            .request()
    }
}
