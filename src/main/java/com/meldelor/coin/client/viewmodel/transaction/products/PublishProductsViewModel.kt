/*
 * Backs a product-publishing screen. Each public method builds a Service for TransactionService on
 * viewModelScope with HttpX.syncRetrofit, makes one API call inside request, and posts the result
 * to a MutableLiveData that the screen observes. Image upload either reuses a URL the bean already
 * has or calls uploadImageToCdn, then writes the URL back into that same bean. goodsManageCreate
 * reads those fileUrl values into the "imgs" field, so images should finish uploading before it
 * runs.
 */
package com.meldelor.coin.client.viewmodel.transaction.products

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.community.ThreadAddBean
import com.meldelor.coin.client.bean.community.ThreadParamConfBean
import com.meldelor.coin.client.bean.community.ThreadRecognitionInfoBean
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.bean.transation.AddressStateAndCityBean
import com.meldelor.coin.client.bean.transation.CoinPriceBean
import com.meldelor.coin.client.bean.transation.CountryDataBean
import com.meldelor.coin.client.bean.transation.GoodsManageDetailBean
import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import com.meldelor.coin.client.bean.transation.ServiceAmountBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.bean.FileUploadBean
import com.meldelor.coin.lib.base.viewmodel.FileUpdateViewModel
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.localstore.LocalStore
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class PublishProductsViewModel: FileUpdateViewModel() {

    val uploadSuccess = MutableLiveData<Boolean>()

    val createResult = MutableLiveData<Response<ThreadAddBean>>()

    val serviceAmount = MutableLiveData<ServiceAmountBean>()

    val recommendGoods = MutableLiveData<RecommendGoodsBean>()

    val goodsManageDetail = MutableLiveData<GoodsManageDetailBean>()

    val coinPrice = MutableLiveData<CoinPriceBean>()

    val countryList = MutableLiveData<CountryDataBean>()

    val stateAndCity = MutableLiveData<AddressStateAndCityBean>()

    /**
     * Returns at once for a null bean. On success the caller's bean has been changed in place, and
     * uploadSuccess only ever receives true.
     */
    fun uploadImageFile(imageFileBean: AppraisalFileBean?) {
        imageFileBean ?: return
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { api ->
                val uploadBean = coroutineScope { async {
                    // A bean that already has a fileUrl skips the CDN upload and is wrapped as it
                    // is. Otherwise filePath is force-unwrapped, so a bean with neither a URL nor
                    // a path throws inside the request.
                    if (ObjectUtils.isNotEmpty(imageFileBean.fileUrl)) {
                        return@async FileUploadBean(imageFileBean.filePath, imageFileBean.fileUrl)
                    } else {
                        return@async uploadImageToCdn(api, imageFileBean.filePath!!, "trade", "coin")
                    }
                }.await() }

                // The URL is copied back only when a local path exists. A bean that arrived with
                // just a fileUrl keeps it unchanged.
                if (ObjectUtils.isNotEmpty(imageFileBean.filePath)) {
                    imageFileBean.fileUrl = uploadBean.url
                }
                imageFileBean
            }
            .setSkipWhen { false }
            .setOnSuccess {
                uploadSuccess.value = true
            }.requestJob()
    }

    fun getRecommendGoods(
        type: String, subType: String
    ) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { api ->
                api.getPublishRecommendGoods(type, subType)
            }
            .setOnSuccess {
                // Only the response's data is posted, not the Response wrapper.
                recommendGoods.value = it.data
            }.requestJob()
    }

    fun getCoinPrice(
        country: String?, sku: String?, condition: String?
    ) {
        // Null country, sku or condition values are passed to the API as they are.
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { api ->
                api.getCoinPrice(country, sku, condition)
            }
            .setOnSuccess {
                coinPrice.value = it.data
            }.requestJob()
    }

    fun getCountryList(
        scene: String
    ) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { api ->
                api.getCountryList(scene)
            }
            .setOnSuccess {
                countryList.value = it.data
            }.requestJob()
    }

    fun getGoodsManageDetail(goodsId: String?) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { api ->
                api.getGoodsManageDetail(goodsId)
            }
            .setOnSuccess {
                goodsManageDetail.value = it.data
            }.requestJob()
    }

    /**
     * Every id may be null and is forwarded without checks. Unlike most calls here, this one sets
     * a skip predicate that always returns false.
     */
    fun getServiceAmount(threadId: String?, coinId: String?, transhipDcId: String?, gradingDcId: String?) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { api ->
                api.getServiceAmount(threadId, coinId, transhipDcId, gradingDcId)
            }
            .setSkipWhen { false }
            .setOnSuccess {
                serviceAmount.value = it.data
            }.requestJob()
    }

    /**
     * The state and city data comes from getSmartRecommendations, and stateAndCity receives its
     * data field.
     */
    fun getStateAndCity() {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { api ->
                api.getSmartRecommendations()
            }
            .setOnSuccess {
                stateAndCity.value = it.data
            }.requestJob()
    }

    /**
     * Writes into the caller's own hashMap. "imgs" is always replaced, and "uri" is added only for
     * an update. The loading indicator shown here is hidden in the setOnPrepare callback.
     */
    fun goodsManageCreate(hashMap: HashMap<String?, Any?>, imgList: List<AppraisalFileBean>, uri: String?) {
        showLoading()
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { api ->
                hashMap["imgs"] = imgList.map {
                    it.fileUrl
                }
                // with a uri the existing goods are updated, otherwise new ones are created
                if (ObjectUtils.isNotEmpty(uri)) {
                    hashMap["uri"] = uri
                    return@request api.updateGoods(hashMap)
                } else {
                    return@request api.createGoods(hashMap)
                }
            }
            .setSkipWhen {
                // The predicate is true for every response code except 120011.
                it.code != 120011
            }
            .setOnPrepare {
                hideLoading()
                // The whole Response is posted, so observers can read its code as well as its
                // data.
                createResult.value = it
                // The analytics event is sent only when creating (empty uri), only when
                // report.need is exactly "1", and only once: the stored flag defaults to true and
                // is set to false after the first report.
                if (ObjectUtils.isEmpty(uri)) {
                    val report = it.data?.report?.need
                    if (report == "1") {

                        val isFlag = LocalStore.getDefault().getBool("sp_is_it_the_first_publish_product", true)
                        if (isFlag) {
                            FirebaseAnalyticsUtil.reportEvents(it.data?.report)
                            LocalStore.getDefault().putBool("sp_is_it_the_first_publish_product", false)
                        }
                    }
                }
            }.requestJob()
    }

    /**
     * hideLoading runs here even though this method never calls showLoading, so it pairs with a
     * showLoading made elsewhere.
     */
    fun recognitionCoin(recognitionType: String, frontUrl: String?, edgeUrl: String?, frontReverseUrl: String?, reverseUrl: String?) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { api ->
                api.recognitionCoin(recognitionType, frontUrl, edgeUrl, frontReverseUrl, reverseUrl)
            }
            .setSkipWhen { false }
            .setOnPrepare {
                hideLoading()
                // Posts the full Response so observers can inspect its code as well as its data.
                recognitionResult.value = it
            }.requestJob()
    }

    /**
     * Declared after the methods that use it, but Kotlin initializes properties during
     * construction, so it exists before any method can run. The getter hands out this same mutable
     * instance.
     */
    private val _recognitionResult = MutableLiveData<Response<ThreadRecognitionInfoBean>>()
    val recognitionResult: MutableLiveData<Response<ThreadRecognitionInfoBean>>
        get() = _recognitionResult



    private val _threadParamConf = MutableLiveData<ThreadParamConfBean>()
    val threadParamConf: MutableLiveData<ThreadParamConfBean>
        get() = _threadParamConf

    /**
     * Shares its name with the threadParamConf property. Kotlin tells a call apart from a property
     * read, so both can exist.
     */
    fun threadParamConf() {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { api ->
                api.getParamConf()
            }.setOnSuccess {
                _threadParamConf.value = it.data
            }.requestJob()
    }
}
