/*
 * Submits price corrections and uploads evidence files for them, publishing results through two
 * LiveData fields. submitPriceCorrection forwards the caller's map to ContributionService and
 * hands the Response it receives to priceCorrectionResult through the prepare callback.
 * uploadImageFile either reuses a file's existing URL or uploads the local path through
 * uploadVideoToCdn from FileUpdateViewModel. It then stores the URL back on the bean and signals
 * uploadSuccess.
 */
package com.meldelor.coin.client.viewmodel.community

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.service.ContributionService
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.viewmodel.FileUpdateViewModel
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import kotlinx.coroutines.async

class CorrectPriceViewModel : FileUpdateViewModel() {

    val priceCorrectionResult = MutableLiveData<Response<ServerMessage>>()
    val uploadSuccess = MutableLiveData<Boolean>()

    fun submitPriceCorrection(hashMap: HashMap<String, Any?>) {
        val service = Service(ContributionService::class.java, viewModelScope)
        service.setInitRetrofit { HttpX.syncRetrofit }
            .request { scope, service ->
                service.submitPriceCorrection(hashMap)
            }.setOnPrepare {
                priceCorrectionResult.value = it
            }.request()
    }

    fun uploadImageFile(bean: AppraisalFileBean?) {
        // A null bean ends the call with no request and no LiveData update.
        if (bean == null) return
        val service = Service(TransactionService::class.java, viewModelScope)
        service.setInitRetrofit { HttpX.syncRetrofit }
            .request { scope, service ->
                // Reuse an already uploaded URL, otherwise upload the local file
                val fileInfo = scope.async {
                    if (ObjectUtils.isNotEmpty(bean.fileUrl)) {
                        FileUploadBean(
                            file = bean.filePath,
                            url = bean.fileUrl
                        )
                    } else {
                        // Reached only when fileUrl is empty, so filePath must then be non-null or
                        // the !! throws inside the request.
                        uploadVideoToCdn(
                            service,
                            bean.filePath!!,
                            "contribution",
                            "evidence"
                        )
                    }
                }.await()
                // A bean with a URL but an empty path keeps its existing fileUrl untouched.
                if (ObjectUtils.isNotEmpty(bean.filePath)) {
                    bean.fileUrl = fileInfo.url
                }
                bean
            }
            .setSkipWhen { false }
            .setOnSuccess {
                // Only true is ever set here, and the updated bean itself is not published.
                uploadSuccess.value = true
            }
            .request()

    }
}
