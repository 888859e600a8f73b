/*
 * Runs a coin-submission flow: it uploads image pairs, asks the server to recognise or add a coin,
 * loads activity info and casts votes, and publishes each outcome through LiveData that screens
 * observe. Each call builds a Service over FissionService with the default Retrofit and runs in
 * viewModelScope. Loading is shown before a request and hidden from its prepare callback. Images
 * that already carry a remote url are reused, and uploaded urls are written back onto the beans so
 * that a repeat call skips the upload.
 */
package com.meldelor.coin.client.viewmodel.fission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.bean.fission.FissionActivityInfoBean
import com.meldelor.coin.client.bean.fission.RecognitionCoinBean
import com.meldelor.coin.client.service.FissionService
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.viewmodel.FileUpdateViewModel
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class FissionViewModel : FileUpdateViewModel() {
    /**
     * Holds the whole Response rather than just the bean, so observers can inspect the server's
     * reply themselves.
     */
    private val recognitionResult = MutableLiveData<Response<RecognitionCoinBean>>()
    private val addCoinSuccess = MutableLiveData<Boolean>()
    private val fissionActivityInfo = MutableLiveData<FissionActivityInfoBean>()
    private val voteResult = MutableLiveData<Response<ServerMessage>>()
    private val friendVoteResult = MutableLiveData<Response<ServerMessage>>()

    fun getRecognitionResult(): MutableLiveData<Response<RecognitionCoinBean>> {
        return recognitionResult
    }

    fun getAddCoinSuccess(): MutableLiveData<Boolean> {
        return addCoinSuccess
    }

    fun getFissionActivityInfo(): MutableLiveData<FissionActivityInfoBean> {
        return fissionActivityInfo
    }

    fun getVoteResult(): MutableLiveData<Response<ServerMessage>> {
        return voteResult
    }

    fun getFriendVoteResult(): MutableLiveData<Response<ServerMessage>> {
        return friendVoteResult
    }

    /**
     * Both images are required; with either one missing, no loading is shown and no request is
     * sent.
     */
    fun recognition(first: AppraisalFileBean?, second: AppraisalFileBean?) {
        if (first == null || second == null) {
            return
        }
        showLoading("Coin information extraction in progress")
        Service(FissionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.defaultRetrofit }
            .request { service -> coroutineScope {
                // Files that already have a remote url are not uploaded again
                val deferred = listOf(first, second).map {
                    // The two uploads run concurrently inside coroutineScope, so if one fails the
                    // other is cancelled along with the recognition call.
                    async {
                        // A bean without a url must have a filePath, or the non-null assertion
                        // throws before the upload.
                        if (ObjectUtils.isNotEmpty(it.fileUrl))
                            FileUploadBean(it.filePath, it.fileUrl)
                        else
                            uploadImageToCdn(service, it.filePath!!, "identify", null)
                    }
                }
                // Awaiting in list order keeps index 0 tied to first and index 1 to second,
                // whichever upload finishes first.
                val fileUploadResult = deferred.map { it.await() }
                // Storing the urls on the beans lets a retry with the same beans skip uploading.
                first.fileUrl = fileUploadResult.getOrNull(0)?.url
                second.fileUrl = fileUploadResult.getOrNull(1)?.url
                service.recognizeCoin(fileUploadResult.getOrNull(0)?.url, fileUploadResult.getOrNull(1)?.url)
            } }
            .setOnPrepare {
                // The response is posted before loading is hidden.
                recognitionResult.postValue(it)
                hideLoading()
            }
            .request()
    }

    fun addCoin(
        title: String,
        year: String,
        gradeLabel: String,
        grade: String,
        images: List<AppraisalFileBean>?,
        activityUri: String
    ) {
        showLoading()
        Service(FissionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.defaultRetrofit }
            .request { service -> coroutineScope {
                // With null images nothing is uploaded, and frontImg and backImg are sent as null.
                val deferred = images?.map {
                    async {
                        if (ObjectUtils.isNotEmpty(it.fileUrl))
                            FileUploadBean(it.filePath, it.fileUrl)
                        else
                            uploadImageToCdn(service, it.filePath!!, "identify", null)
                    }
                }
                val fileUploadResult = deferred?.map { it.await() }
                // Only the first two results are used, index 0 as frontImg and index 1 as backImg;
                // any further images are uploaded but their urls are not sent.
                images?.getOrNull(0)?.fileUrl = fileUploadResult?.getOrNull(0)?.url
                images?.getOrNull(1)?.fileUrl = fileUploadResult?.getOrNull(1)?.url
                service.addCoin(
                    mapOf(
                        "title" to title,
                        "year" to year,
                        "gradeLabel" to gradeLabel,
                        "grade" to grade,
                        "frontImg" to fileUploadResult?.getOrNull(0)?.url,
                        "backImg" to fileUploadResult?.getOrNull(1)?.url,
                        "activityUri" to activityUri
                    )
                )
            } }
            .setOnSuccess {
                // Only true is ever posted, so observers react to a successful add and not to a
                // failure.
                addCoinSuccess.postValue(true)
            }
            .setOnPrepare { hideLoading() }
            .request()
    }

    fun requestFissionActivityInfo(activityCode: String?) {
        Service(FissionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.defaultRetrofit }
            .request { service -> service.getActivityInfo(activityCode) }
            .setOnSuccess {
                // Only the data part of the response is posted; activityCode is passed to the
                // service even when null.
                fissionActivityInfo.postValue(it.data)
            }
            .request()
    }

    fun vote(friendId: String?, coinId: String?) {
        showLoading()
        Service(FissionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.defaultRetrofit }
            .request { service ->
                service.vote(friendId, coinId)
            }
            .setSkipWhen { false }
            .setOnPrepare {
                // The whole vote Response is posted so the screen can show the server message.
                hideLoading()
                voteResult.postValue(it)
            }
            .request()
    }
}
