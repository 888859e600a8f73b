/*
 * Builds and submits appraisal applications and uploads single appraisal images, reporting results
 * through LiveData. submitApplication uploads every image and video that lacks a remote URL in
 * parallel. It maps the returned URLs by position onto the request fields, writes them back into
 * the input beans and sends the application through CoinService. onSubmitResponse then hides the
 * loading dialog and posts the response to submitResult. uploadAppraisalImage does the same for
 * one file through TransactionService and sets uploadSuccess. Each request picks its Retrofit
 * instance through a private create function.
 */
package com.meldelor.coin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.appraiser.AppraiserQueryBean
import com.meldelor.coin.client.bean.appraiser.RealPersonProductItemBean
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.util.ContextHolder
import kotlinx.coroutines.async
import retrofit2.Retrofit

/**
 * com.meldelor.coin.client.viewmodel.ApplyAppraisalViewModel
 * 应用鉴定 viewModel
 */
class ApplyAppraisalViewModel : CoinPayViewModel() {

    private val loadState = MutableLiveData<Any>()


    /**
     * Holds the response of the latest submitApplication call, set only after the loading dialog
     * has been hidden.
     */
    val submitResult = MutableLiveData<Response<*>>()
    var selectedProduct: RealPersonProductItemBean? = null

    /**
     * Reloads the real-person appraisal products (and their Google prices) into
     * realPersonProductLiveData; called when the screen opens and on message 10002.
     */
    fun refreshData(awaitPriceListRequest: Boolean) {
        getRealPersonDelivery(awaitPriceListRequest)
    }

    /*真人鉴定*/
    suspend fun appraiserQuery(service: CoinService): AppraiserQueryBean = service.getAppraiserQueryTimes()


    /**
     * 提交鉴定
     */
    fun submitApplication(
        imgList: List<AppraisalFileBean>,
        videoList: List<AppraisalFileBean>,
        desc: String?,
        phone: String?,
        isCoin: Boolean,
        wx: String?,
        product: RealPersonProductItemBean?,
    ) {
        showLoading(ContextHolder.getString(R.string.Uploading_), false)
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { createCoinRetrofit(it) }
            .request { scope, service ->
                //并行同时上传文件，分别上传，返回远程地址
                val datas = (imgList + videoList).map {
                    // Each file gets its own async job, and the jobs are awaited in list order, so
                    // the results stay aligned with imgList followed by videoList.
                    scope.async {
                        // A file that already has a remote URL is reused as is. Otherwise filePath
                        // must be non-null, and the file is uploaded into the appraiser folder
                        // under coin or note.
                        if (!ObjectUtils.isNotEmpty(it.fileUrl))
                            it.filePath!!.run {
                                if (it.isVideo) {
                                    uploadVideoToCdn(service, this, "appraiser", "${if (isCoin) "coin" else "note"}")
                                } else {
                                    uploadImageToCdn(service, this, "appraiser", "${if (isCoin) "coin" else "note"}")
                                }
                            } else
                            FileUploadBean(it.filePath, it.fileUrl)

                    }
                }.map { it.await() }

                var img1: String? = null
                var img2: String? = null
                var img3: String? = null
                val imgs = mutableListOf<String?>()
                // Example with five images and one video: indexes 0, 1 and 2 fill img1 to img3
                // (obverse, reverse, side), 3 and 4 go into moreImg, and datas[5] is the video
                // URL. Each URL is also stored back on its bean, so a repeated submit reuses it
                // instead of uploading again.
                imgList.forEachIndexed { index, item ->
                    val imgUrl = datas.getOrNull(index)?.url
                    when (index) {
                        0 -> img1 = imgUrl
                        1 -> img2 = imgUrl
                        2 -> img3 = imgUrl
                        else -> imgs.add(imgUrl)
                    }
                    item.fileUrl = datas.getOrNull(index)?.url
                }
                // Only the first video's URL is read, sent and written back.
                val videoUrl = datas.getOrNull(imgList.size)?.url
                videoList.getOrNull(0)?.fileUrl = videoUrl

                service.applyIdentification(hashMapOf<String, Any?>().also {
                    it["obverseImg"] = img1
                    it["reverseImg"] = img2
                    it["sideImg"] = img3
                    it["moreImg"] = imgs
                    it["video"] = videoUrl
                    it["desc"] = desc
                    it["uri"] = phone
                    // The type flag is sent as the string "1" for coin and "0" otherwise. A null
                    // product leaves appraiserId and appraiserType null.
                    it["isCoin"] = if (isCoin) "1" else "0"
                    it["goodsUri"] = wx
                    it["appraiserId"] = product?.appraiserId
                    it["appraiserType"] = product?.appraiserType

                })
            }
            .setOnPrepare { onSubmitResponse(it) }
            .requestJob()
    }

    /**
     * Hides the loading dialog shown when submitApplication started, then publishes the response.
     */
    private fun onSubmitResponse(response: Response<*>) {
        hideLoading()
        submitResult.value = response
    }


    val uploadSuccess = MutableLiveData<Boolean>()
    fun uploadAppraisalImage(file: AppraisalFileBean?) {
        // A null file is ignored and no request is made.
        file ?: return
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { createTransactionRetrofit(it) }
            .request { scope, service ->
                val da = scope.async {
                    // Follows the same reuse rule as submitApplication, but images go to the trade
                    // folder under coin.
                    if (!ObjectUtils.isNotEmpty(file.fileUrl))
                        file.filePath!!.run {
                            uploadImageToCdn(service, this, "trade", "coin")
                        }
                    else
                        FileUploadBean(file.filePath, file.fileUrl)
                }
                val data = da.await()

                // The URL is written back only when a local path exists. The bean itself is
                // returned as the request result.
                if (ObjectUtils.isNotEmpty(file.filePath))
                    file.fileUrl = data.url
                file
            }
            .setSkipWhen(::isRetryable)
            .setOnSuccess { onUploadSuccess(it) }
            .requestJob()

    }

    /**
     * The response content is ignored, so observers only learn that an upload succeeded.
     */
    private fun onUploadSuccess(response: Response<*>) {
        uploadSuccess.value = true
    }


    /**
     * Returns HttpX.timeoutRetrofit whatever instance is passed in; createTransactionRetrofit
     * likewise returns HttpX.syncRetrofit.
     */
    private fun createCoinRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.timeoutRetrofit
    }

    private fun createTransactionRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    /**
     * Returns false for every response.
     */
    private fun isRetryable(response: Response<*>): Boolean {
        return false
    }
}
