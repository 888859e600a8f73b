/*
 * A view model that saves edits to an unmatched collect detail. It first resolves every file into
 * an uploaded URL, running the uploads in parallel, then sends the update request. The Response is
 * posted to a LiveData exposed through getUpdateDetailResult.
 */
package com.meldelor.coin.client.viewmodel.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.collect.ReqUnmatchedUpdateDetailBean
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.bean.recognize.batch.UpdateUnmatchedCollectDetailBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import kotlinx.coroutines.async

class UnmatchedCollectDetailsEditViewModel : BaseViewModel() {

    /**
     * This is exposed as a mutable LiveData by getUpdateDetailResult.
     */
    private val fileList = MutableLiveData<Response<UpdateUnmatchedCollectDetailBean?>>()

    fun getUpdateDetailResult() = fileList

    fun updateDetailData(
        allFileList: List<AppraisalFileBean>,
        reqUnmatchedUpdateDetailBean: ReqUnmatchedUpdateDetailBean,
    ) {
        Service<CoinService>(
            CoinService::class.java, viewModelScope,
        ).setInitRetrofit { HttpX.syncRetrofit }
            .request { businessScope, service ->
                // Files that already have a URL are reused; the rest are uploaded in parallel
                val deferredList = allFileList.map {
                    // Each file becomes its own Deferred, so uploads run concurrently within the
                    // business scope. A file with no URL must have a non-null filePath, or the !!
                    // throws.
                    businessScope.async {
                        @Suppress("DEPRECATION")
                        if (ObjectUtils.isNotEmpty(it.fileUrl)) FileUploadBean(
                            it.filePath,
                            it.fileUrl
                        )
                        else service.uploadSingleImg(getUploadImgBody(it.filePath!!))

                    }
                }
                // Awaiting in list order keeps uploadImgs aligned with allFileList. For example,
                // with three files where only the second already has a URL, the result is the
                // upload URL of the first, the existing URL of the second, and the upload URL of
                // the third.
                reqUnmatchedUpdateDetailBean.uploadImgs = deferredList.map { it.await()?.url }
                service.updateUnmatchedCollectDetail(reqUnmatchedUpdateDetailBean)
            }.setSkipWhen {
                // The predicate is true for every response code except 83004 and 83005.
                it.code != 83004 && it.code != 83005
            }.setOnPrepare {
                fileList.postValue(it)
            }
            .request()
    }
}
