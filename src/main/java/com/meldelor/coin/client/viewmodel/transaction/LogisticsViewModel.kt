/*
 * Runs the network calls behind a delivery screen: submitting a shipment, reading delivery details
 * recognized from an image, fetching pre-delivery data and uploading proof images. Each method
 * builds a TransactionService Service on viewModelScope with HttpX.syncRetrofit and a request
 * lambda. Results reach observers only through the four LiveData fields. Images should go through
 * uploadImageFile before deliverGoods, since deliverGoods sends only each bean's fileUrl.
 */
package com.meldelor.coin.client.viewmodel.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.bean.transation.DeliverInfoBean
import com.meldelor.coin.client.bean.transation.LogisticsBean
import com.meldelor.coin.client.bean.transation.LogisticsCompanyBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.viewmodel.FileUpdateViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

class LogisticsViewModel : FileUpdateViewModel() {
    val deliverResult = MutableLiveData<Response<*>>()
    val uploadSuccess = MutableLiveData<Boolean>()
    val preDeliverInfo = MutableLiveData<LogisticsCompanyBean?>()
    val identificationInfo = MutableLiveData<DeliverInfoBean?>()

    /**
     * 发货
     */
    fun deliverGoods(
        imgUrlList: List<AppraisalFileBean>,
        logisticsMail: String,
        logisticsCompany: String,      // 物流公司
        logisticsNumber: String,       // 物流单号
        takeExpressAddress: String?,   // 取件地址
        takeMonth: String?,            // 取件时间
    ) {
        showLoading()
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                val imgList = imgUrlList.map { it.fileUrl }
                // The pickup address is sent as orderUri and the pickup time as type.
                val bean = LogisticsBean(
                    deliveryCertificateImgs = imgList,
                    email = logisticsMail,
                    logisticsCompany = logisticsCompany,
                    logisticsTrackingNumber = logisticsNumber,
                    orderUri = takeExpressAddress,
                    type = takeMonth
                )
                service.deliverGoods(bean)
            }
            .setOnSuccess {
                deliverResult.postValue(it)
            }
            .setOnPrepare {
                // The loading indicator is hidden in the prepare callback, not the success one.
                hideLoading()
            }
            .request()
    }

    fun identificationDeliverInfo(
        imgUrl: String
    ) {
        showLoading()
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                withTimeout(5_000L) {
                    service.getIdentificationDeliverInfo(imgUrl)
                }
            }
            .setSkipWhen { false }
            .setOnPrepare {
                hideLoading()
                // it.data is posted even when it is null, so observers must handle a null
                // recognition result.
                identificationInfo.postValue(it.data)
            }
            .request()
    }

    fun preDeliverInfo() {
        // Unlike the other calls, this one shows no loading indicator.
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                service.getPreDeliverInfo()
            }
            .setOnSuccess {
                preDeliverInfo.postValue(it.data)
            }
            .request()
    }

    fun uploadImageFile(
        bean: AppraisalFileBean?
    ) {
        // A null bean returns without a request or any LiveData update.
        bean ?: return
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { scope, service ->
                val deferredList = scope.async {
                    // An image that already has a fileUrl is not uploaded again; its existing url
                    // is wrapped instead.
                    if (ObjectUtils.isNotEmpty(bean.fileUrl)) {
                        FileUploadBean(
                            file = bean.filePath,
                            url = bean.fileUrl
                        )
                    } else {
                        // With no fileUrl, filePath must be non-null here or the !! throws.
                        uploadImageToCdn(service, bean.filePath!!, "trade", null)
                    }
                }

                // The bean is updated in place. For example, a bean with both filePath and fileUrl
                // set gets back its own fileUrl, so it stays unchanged.
                if (ObjectUtils.isNotEmpty(bean.filePath)) {
                    bean.fileUrl = deferredList.await().url
                }
                bean
            }
            .setSkipWhen { false }
            .setOnSuccess {
                // Only true is ever posted here.
                uploadSuccess.postValue(true)
            }
            .request()
    }
}
