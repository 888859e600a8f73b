/*
 * Uploads a collection item's images and sends either its edited details or a 3D (VR) creation
 * request, then publishes each server response through LiveData. Every request runs through
 * Service on viewModelScope with HttpX.syncRetrofit. Images without a remote URL are uploaded
 * concurrently, awaited in list order, and their URLs are written into the request before the
 * final call. The two update methods differ only in endpoint, LiveData target and the collect
 * path's extra local flag and analytics. A map keyed by verId keeps detail beans for this
 * ViewModel's lifetime.
 */
package com.meldelor.coin.client.viewmodel.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.bean.collect.CollectDetailBean
import com.meldelor.coin.client.bean.collect.CollectSuccessBean
import com.meldelor.coin.client.bean.collect.ReqUpdateDetailBean
import com.meldelor.coin.client.bean.collect.VrImgBean
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.localstore.LocalStore
import kotlinx.coroutines.async

class CollectDetailsEditViewModel : BaseViewModel() {
    /**
     * A plain HashMap: putting an existing verId replaces the earlier bean, and an unknown verId
     * reads back as null.
     */
    private val detailBeanCache = HashMap<String, CollectDetailBean>()
    fun getDetailBean(verId: String) = detailBeanCache[verId]
    fun putDetailBean(verId: String, detailBean: CollectDetailBean) {
        detailBeanCache[verId] = detailBean
    }

    /**
     * Observers get the whole Response, not only its data, so they can inspect the code as well.
     */
    val collectResult = MutableLiveData<Response<CollectSuccessBean>>()
    val updateResult =  MutableLiveData<Response<ServerMessage>>()
    val createVrResult = MutableLiveData<Response<VrImgBean>>()

    /**
     * A non-empty fileUrl is reused without uploading; otherwise filePath must be non-null, or the
     * !! throws inside that async job.
     */
    fun updateDetailData(
        allFileList: List<AppraisalFileBean>,
        image3DList: List<AppraisalFileBean>,
        reqUpdateDetailBean:ReqUpdateDetailBean){
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request {coroutineScope, coinService ->
                val fileJobList= allFileList.map {
                    // Each element gets its own async job, so uploads run concurrently while
                    // results are still read back in input order.
                    coroutineScope.async {
                        if (ObjectUtils.isNotEmpty(it.fileUrl)) {
                            FileUploadBean(it.filePath, it.fileUrl)
                        } else {
                            val imgBody = getUploadImgBody(it.filePath!!)
                            coinService.uploadSingleImg(imgBody)
                        }
                    }

                }
                // Awaiting in map order keeps collectImgs aligned with allFileList: three files
                // where only the second lacks a url give [url1, uploaded2, url3].
                val pathUriResult = fileJobList.map { it.await() }
                reqUpdateDetailBean.collectImgs = pathUriResult.map {
                    // A null upload result stays as a null entry instead of being dropped, so
                    // positions still match the input list.
                    it?.url
                }

                val fileJobList3D = image3DList.map {
                    // The explicit FileUploadBean? type lets all three branches, including the
                    // upload call, share one result type.
                    coroutineScope.async<FileUploadBean?> {
                        when {
                            // a missing 3D image keeps its slot with an empty url
                            it.isExistence().not() -> FileUploadBean(url = "")
                            ObjectUtils.isNotEmpty(it.fileUrl) -> FileUploadBean(it.filePath, it.fileUrl)
                            else -> {
                                val imgBody = getUploadImgBody(it.filePath!!)
                                coinService.uploadSingleImg(imgBody)
                            }
                        }
                    }
                }
                val pathUriResult3D = fileJobList3D.map { it.await() }
                // One entry per image3DList element: "" for missing images, null where the upload
                // returned null.
                reqUpdateDetailBean.vrMaterialImgs = pathUriResult3D.map { it?.url }

                coinService.updateCollectDetail(reqUpdateDetailBean)
            }
            .setSkipWhen {
                // The predicate is false only for codes 83004 and 83005 and true for every other
                // code.
                it.code != 83004 && it.code != 83005
            }
            .setOnPrepare {
                updateResult.postValue(it)
            }.requestJob()
    }

    /**
     * Uses the same upload steps as updateDetailData; only the final endpoint, the success hook
     * and the LiveData differ.
     */
    fun updateDetailDataAndCollect(
        allFileList: List<AppraisalFileBean>,
        image3DList: List<AppraisalFileBean>,
        reqUpdateDetailBean:ReqUpdateDetailBean){
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request {coroutineScope, coinService ->
                val fileJobList= allFileList.map {
                    coroutineScope.async {
                        if (ObjectUtils.isNotEmpty(it.fileUrl)) {
                            FileUploadBean(it.filePath, it.fileUrl)
                        } else {
                            val imgBody = getUploadImgBody(it.filePath!!)
                            coinService.uploadSingleImg(imgBody)
                        }
                    }

                }
                val pathUriResult = fileJobList.map { it.await() }
                reqUpdateDetailBean.collectImgs = pathUriResult.map {
                    it?.url
                }

                val fileJobList3D = image3DList.map {
                    coroutineScope.async<FileUploadBean?> {
                        when {
                            // a missing 3D image keeps its slot with an empty url
                            it.isExistence().not() -> FileUploadBean(url = "")
                            ObjectUtils.isNotEmpty(it.fileUrl) -> FileUploadBean(it.filePath, it.fileUrl)
                            else -> {
                                val imgBody = getUploadImgBody(it.filePath!!)
                                coinService.uploadSingleImg(imgBody)
                            }
                        }
                    }
                }
                val pathUriResult3D = fileJobList3D.map { it.await() }
                reqUpdateDetailBean.vrMaterialImgs = pathUriResult3D.map { it?.url }

                coinService.collectWithDetail(reqUpdateDetailBean)
            }
            .setOnSuccess {
                // Called from the success callback, so the flag below is set only after a collect
                // that Service treats as successful.
                onCollectSuccess()
            }
            .setSkipWhen {
                it.code != 83004 && it.code != 83005
            }
            .setOnPrepare {
                collectResult.postValue(it)

                // report is passed on as is, including null when the response has no data.
                FirebaseAnalyticsUtil.reportEvents(it.data?.report)
            }.requestJob()
    }

    private fun onCollectSuccess() {
        // Stores true under this key in the default LocalStore; nothing in this class clears it.
        LocalStore.getDefault().putBool("sp_collect_tab_show_red_dot", true)
    }

    /**
     * toPreview and toCollect are not sent to the server; they are copied onto the returned data
     * for observers of createVrResult.
     */
    fun createVr(isCoin: Boolean, image3DList: List<AppraisalFileBean>, toPreview: Boolean = false, toCollect: Boolean = false) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request {coroutineScope, coinService ->
                val fileJobList3D = image3DList.map {
                    // No isExistence check here, unlike the update paths: each entry needs either
                    // a fileUrl or a non-null filePath.
                    coroutineScope.async {
                        if (ObjectUtils.isNotEmpty(it.fileUrl)) {
                            FileUploadBean(it.filePath, it.fileUrl)
                        } else {
                            val imgBody = getUploadImgBody(it.filePath!!)
                            coinService.uploadSingleImg(imgBody)
                        }
                    }

                }
                val pathUriResult = fileJobList3D.map { it.await() }
                val urls = pathUriResult.map { it?.url }
                // Writes the resolved URLs back into the caller's beans, so a later call with the
                // same list reuses them instead of uploading again; a null result clears fileUrl.
                image3DList.forEachIndexed { index, appraisalFileBean ->
                    appraisalFileBean.fileUrl = urls.getOrNull(index)
                }

                // isCoin is sent as the string "1" or "0", alongside the ordered URL list.
                coinService.createVr(hashMapOf(
                    "vrMaterialImgs" to urls,
                    "isCoin" to if (isCoin) "1" else "0"
                ))
            }
            .setOnSuccess {
                it.data?.let { data ->
                    data.toPreview = toPreview
                    // Both flags are set before postValue, so observers see them on the same
                    // posted value.
                    data.toCollect = toCollect
                }
                createVrResult.postValue(it)
            }
            .requestJob()
    }
}
