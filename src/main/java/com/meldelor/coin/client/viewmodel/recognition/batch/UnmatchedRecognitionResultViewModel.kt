/*
 * Loads the detail of an unmatched collection and replaces its front and back images, posting each
 * server response to LiveData for the UI to observe. Both requests build a Service on the view
 * model's scope with the synchronous Retrofit instance, and their onPrepare callback receives the
 * response. The image update first resolves a remote url for each image, uploading in parallel
 * only those without one, then sends both urls with the collection uri.
 */
package com.meldelor.coin.client.viewmodel.recognition.batch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.viewmodel.FileUpdateViewModel
import kotlinx.coroutines.async

class UnmatchedRecognitionResultViewModel : FileUpdateViewModel() {

    /**
     * Filled by getCollectResultInfo through postValue, so observers receive it on the main
     * thread.
     */
    val collectResult = MutableLiveData<Response<*>>()
    val updateResult = MutableLiveData<Response<*>>()

    fun getCollectResultInfo(collectUri: String) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, it ->
                it.getUnmatchedCollectionDetail(
                    collectUri
                )
            }
            .setOnPrepare {
                collectResult.postValue(it)
            }
            .setSkipWhen { false }
            .request()
    }

    fun updateUnmatchedCollectImg(
        collectUri: String?,
        frontImg: AppraisalFileBean,
        backImg: AppraisalFileBean,
    ) {
        // Paired with hideLoading in the onPrepare callback below.
        showLoading()
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { scope, service ->
                val imgFormat = listOf(frontImg, backImg)
                // Images that already have a remote url are reused, the others are uploaded in parallel
                val uploadList = imgFormat.map { fileInfo ->
                    scope.async {
                        // An image that already has a remote url gets wrapped in a FileUploadBean,
                        // so both branches give the same type for the url list.
                        if (ObjectUtils.isNotEmpty(fileInfo.fileUrl)) {
                            FileUploadBean(
                                file = fileInfo.filePath,
                                url = fileInfo.fileUrl,
                            )
                        } else {
                            // An image without a url must have a local filePath, or the non-null
                            // assertion throws.
                            val imgBody = getUploadImgBody(fileInfo.filePath!!)
                            service.uploadSingleImg(imgBody)
                        }
                    }
                }.map { it.await() }
                // map keeps the order of listOf(frontImg, backImg), so index 0 is the front url
                // and index 1 is the back url.
                val finaUrlList = uploadList.map { it?.url }
                // Writing the urls back means a later call with these same beans reuses them
                // instead of uploading again.
                frontImg.fileUrl = finaUrlList.getOrNull(0)
                backImg.fileUrl = finaUrlList.getOrNull(1)

                val result = hashMapOf(
                    "collectUri" to collectUri,
                    "frontImg" to finaUrlList.getOrNull(0),
                    "backImg" to finaUrlList.getOrNull(1),
                )
                service.updateUnmatchedCollectImg(result)
            }
            .setOnPrepare {
                hideLoading()
                updateResult.postValue(it)
            }
            .request()
    }
}
