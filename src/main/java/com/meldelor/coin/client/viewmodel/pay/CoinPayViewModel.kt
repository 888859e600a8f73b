/*
 * Loads product catalogs from the backend, asks Google Play billing for the prices of the product
 * ids they contain, and publishes each result through its own LiveData. Each request goes through
 * a Service builder bound to viewModelScope: the request block makes the suspend backend call and
 * usually waits up to 3 seconds for the price query before returning, so a catalog reaches its
 * LiveData after prices have been queried or that wait has run out. The purchase methods send a
 * Play Purchase to the backend for recording. They show loading first and hide it again in the
 * prepare callback, which also reports the outcome to Firebase Analytics.
 */
package com.meldelor.coin.client.viewmodel.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.appraiser.RealPersonProductBean
import com.meldelor.coin.client.bean.pay.GoogleProductBuyBean
import com.meldelor.coin.client.bean.pay.TrackingSlotProductBean
import com.meldelor.coin.client.bean.subscribe.SubscriptionDataBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.service.TrendsService
import com.meldelor.coin.lib.base.viewmodel.FileUpdateViewModel
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.lib.google.pay.service.GooglePayService
import com.meldelor.coin.lib.util.GsonUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import org.json.JSONObject

open class CoinPayViewModel : FileUpdateViewModel() {
    /**
     * Set with the backend's answer to googleProductBuyBySub, after the local subscription state
     * has been updated.
     */
    val googleProductBuyBySubLiveData = MutableLiveData<GoogleProductBuyBean>()
    /**
     * Set with the backend's answer to googleProductBuy.
     */
    val googleProductBuyLiveData = MutableLiveData<GoogleProductBuyBean>()
    /**
     * Filled by getGoogleSubProduct; holds the lib.google.pay bean type, not the
     * client.bean.subscribe type used by subscribeProductLiveData.
     */
    val googleSubProductLiveData = MutableLiveData<GoogleSubscribeProductBean?>()
    val trackingSlotProductLiveData = MutableLiveData<TrackingSlotProductBean?>()
    val realPersonProductLiveData = MutableLiveData<RealPersonProductBean?>()
    val subscriptionListLiveData = MutableLiveData<SubscriptionDataBean?>()

    /**
     * Fire-and-forget form of getGoogleInAppPriceList: the caller returns at once and the Boolean
     * result is discarded. The coroutine belongs to viewModelScope, so it is cancelled when the
     * ViewModel is cleared.
     */
    private fun asyncGoogleInAppPriceList(productIdList: ArrayList<String?>) {
        viewModelScope.launch {
            getGoogleInAppPriceList(productIdList)
        }
    }

    /**
     * Suspends until the billing listener calls onPriceQueryDone (returns true) or 3000 ms pass
     * (withTimeoutOrNull yields null, which the elvis turns into false). The listener carries no
     * result, so true only means the query reported back, not that any price was found.
     */
    protected suspend fun getGoogleInAppPriceList(productIdList: List<String?>?): Boolean {
        return withTimeoutOrNull(3000) {
            suspendCancellableCoroutine { continuation ->
                GoogleBillingUtil.getInstance().queryInAppPrices(productIdList,
                    object : GoogleBillingUtil.OnQueryPriceListener {
                        override fun onPriceQueryDone() {

                            try {
                                // After a timeout the continuation is cancelled and no longer
                                // active, so a late callback is ignored here; the catch absorbs an
                                // exception such as a second resume if the callback fires more
                                // than once.
                                if (continuation.isActive) {
                                    continuation.resume(true)
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }

                        }

                    })
            }
        } ?: false
    }

    /**
     * Same 3-second bounded wait as getGoogleInAppPriceList, but for the subscription prices of a
     * single product id.
     */
    protected suspend fun getGoogleSubPriceList(productId: String?): Boolean {
        return withTimeoutOrNull(3000) {
            suspendCancellableCoroutine { continuation ->
                GoogleBillingUtil.getInstance().querySubscriptionPrices(
                    productId,
                    object : GoogleBillingUtil.OnQueryPriceListener {
                        override fun onPriceQueryDone() {

                            try {
                                if (continuation.isActive) {
                                    continuation.resume(true)
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }

                        }

                    })
            }
        } ?: false
    }

    /**
     * The second argument of getGoogleProduct depends on the first price query. With
     * skipSubProduct=false and the query for "wpt_qb_goods_id" timing out, it is "1" whatever the
     * trial state. With skipSubProduct=true or a completed query, it is "0" while a free trial is
     * available and "1" otherwise. isAnnual maps to "1"/"0".
     */
    fun getGoogleSubProduct(
        isAnnual: Boolean,
        skipSubProduct: Boolean,
        productCode: String? = null,
        fixedTrialCode: String? = null,
    ) {
        Service(GooglePayService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { getDynamicGoogleSubscribeProductService ->
                val subPriceListResult =
                    if (skipSubProduct) true else getGoogleSubPriceList("wpt_qb_goods_id")
                val productResult = if (!subPriceListResult) {
                    getDynamicGoogleSubscribeProductService.getGoogleProduct(
                        if (isAnnual) "1" else "0",
                        "1",
                        guideIapType = productCode,
                        subSourceType = fixedTrialCode
                    )
                } else {
                    getDynamicGoogleSubscribeProductService.getGoogleProduct(
                        if (isAnnual) "1" else "0",
                        if (GooglePriceFormatUtil.isFreeTrialAvailable()) "0" else "1",
                        guideIapType = productCode,
                        subSourceType = fixedTrialCode
                    )
                }
                // When the backend returns a different, non-empty product id, its subscription
                // prices are also queried and awaited before the result is published. The returned
                // Boolean is ignored, so a timeout here still publishes the product.
                if (ObjectUtils.isNotEmpty(productResult?.productId) && "wpt_qb_goods_id" != productResult?.productId) {
                    getGoogleSubPriceList(productResult?.productId)
                }
                productResult
            }
            .setOnSuccess { responseEntity ->
                googleSubProductLiveData.value = responseEntity.data
            }
            .request()
    }

    /**
     * Gathers product ids in a fixed order: standard, express and expert groups (through each
     * item's realPersonProductArr), then the flat standardDiscountedArr. Duplicates and null ids
     * are kept. With awaitPriceListRequest=true, publishing waits for the price query for up to 3
     * seconds. With false, the query runs separately and the LiveData may update before prices
     * arrive.
     */
    fun getRealPersonDelivery(awaitPriceListRequest: Boolean = true) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { getDynamicGoogleSubscribeProductService ->
                val productResult = getDynamicGoogleSubscribeProductService.getRealPersonProduct()
                val productIdList = ArrayList<String?>()
                productResult?.standard?.forEach { item ->
                    item?.realPersonProductArr?.forEach { item2 ->
                        productIdList.add(item2.productId)
                    }
                }
                productResult?.express?.forEach { item ->
                    item?.realPersonProductArr?.forEach { item2 ->
                        productIdList.add(item2.productId)
                    }
                }
                productResult?.expert?.forEach { item ->
                    item?.realPersonProductArr?.forEach { item2 ->
                        productIdList.add(item2.productId)
                    }
                }
                productResult?.standardDiscountedArr?.forEach { item ->
                    productIdList.add(item.productId)
                }
                // No price query is made when no ids were collected; a list holding only null ids
                // still counts as non-empty and is queried.
                if (ObjectUtils.isNotEmpty(productIdList)) {
                    if (awaitPriceListRequest) {
                        getGoogleInAppPriceList(productIdList)
                    } else {
                        asyncGoogleInAppPriceList(productIdList)
                    }
                }
                productResult
            }
            .setOnSuccess { responseEntity ->
                realPersonProductLiveData.value = responseEntity.data
            }
            .request()
    }

    /**
     * Plain pass-through: no price query; the backend data, which may be null, goes straight to
     * subscriptionListLiveData.
     */
    fun getSubscriptionList(chargingRatio: Int, targetCategory: String?) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { getDynamicCoinService ->
                getDynamicCoinService.getSubscriptionList(chargingRatio, targetCategory)
            }
            .setOnSuccess { responseEntity ->
                subscriptionListLiveData.value = responseEntity.data
            }
            .request()
    }

    /**
     * Exposed only through getSubscribeProductData. The getter returns the MutableLiveData itself,
     * so callers can also write to it. The fully qualified type distinguishes it from the
     * same-named bean used by googleSubProductLiveData.
     */
    private val subscribeProductLiveData =
        MutableLiveData<com.meldelor.coin.client.bean.subscribe.GoogleSubscribeProductBean?>()

    fun getSubscribeProductData(): MutableLiveData<com.meldelor.coin.client.bean.subscribe.GoogleSubscribeProductBean?> =
        subscribeProductLiveData

    /**
     * Loads the subscription product of the guide page; as in getGoogleSubProduct, hasPurchased is
     * "0" only while a free trial is available.
     */
    fun requestSubscribeProduct() {
        // Unlike getGoogleSubProduct, no Play price query is made before publishing.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service ->
                service.getGuideGoogleProduct(
                    hasPurchased = if (GooglePriceFormatUtil.isFreeTrialAvailable()) "0" else "1"
                )
            }
            .setOnSuccess { responseEntity ->
                subscribeProductLiveData.value = responseEntity.data
            }
            .request()
    }

    /**
     * Collects the ids of every entry in products and waits up to 3 seconds for their in-app
     * prices before publishing. An empty or missing products list skips the query.
     */
    fun getTrackingSlotProduct() {
        Service(TrendsService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { trendsService ->
                val productResult = trendsService.getTrackingSlotProduct()
                val productIdList = ArrayList<String?>()
                productResult?.products?.forEach { item ->
                    productIdList.add(item.productId)
                }
                if (ObjectUtils.isNotEmpty(productIdList)) {
                    getGoogleInAppPriceList(productIdList)
                }
                productResult
            }
            .setOnSuccess { responseEntity ->
                trackingSlotProductLiveData.value = responseEntity.data
            }
            .request()
    }

    /**
     * productId is read from the purchase's raw JSON with optString, which gives "" when the key
     * is absent. A null purchase or null originalJson also yields "", and then every other map
     * value is null. completeData holds the whole Purchase serialized by Gson.
     */
    fun googleProductBuy(purchase: Purchase?, type: String? = null) {
        showLoading()
        val translateJson = purchase?.originalJson?.let { JSONObject(it) }
        val translateProductId: String =
            translateJson?.optString("productId") ?: ""

        val nonNullParams = hashMapOf(
            "orderId" to purchase?.orderId,
            "packageName" to purchase?.packageName,
            "productId" to translateProductId,
            "purchaseTime" to purchase?.purchaseTime,
            "purchaseState" to purchase?.purchaseState,
            "purchaseToken" to purchase?.purchaseToken,
            "quantity" to purchase?.quantity,
            "acknowledged" to purchase?.isAcknowledged,
            "obfuscatedAccountId" to purchase?.accountIdentifiers?.obfuscatedAccountId,
            "completeData" to GsonUtil.toJson(purchase),
        )
        // bizType is sent only for a non-empty type, so null and "" both leave the key out.
        if (ObjectUtils.isNotEmpty(type)) {
            nonNullParams["bizType"] = type
        }
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { getDynamicCoinService -> getDynamicCoinService.buyGoogleProduct(nonNullParams) }
            .setOnSuccess { responseEntity ->
                googleProductBuyLiveData.value = responseEntity.data
            }
            .setOnPrepare { responseEntity ->
                FirebaseAnalyticsUtil.reportEventResult(
                    responseEntity.isSuccess,
                    responseEntity.data?.report
                )
                // Pairs with the showLoading call at the start. The analytics call before it
                // passes isSuccess, so the reported event carries the request's outcome.
                hideLoading()
            }
            .request()
    }

    /**
     * Builds the same parameters as googleProductBuy but never adds bizType, and sends them to the
     * subscription endpoint.
     */
    fun googleProductBuyBySub(purchase: Purchase?) {
        showLoading()
        val translateJson = purchase?.originalJson?.let { JSONObject(it) }
        val translateProductId: String =
            translateJson?.optString("productId") ?: ""

        val nonNullParams = hashMapOf(
            "orderId" to purchase?.orderId,
            "packageName" to purchase?.packageName,
            "productId" to translateProductId,
            "purchaseTime" to purchase?.purchaseTime,
            "purchaseState" to purchase?.purchaseState,
            "purchaseToken" to purchase?.purchaseToken,
            "quantity" to purchase?.quantity,
            "acknowledged" to purchase?.isAcknowledged,
            "obfuscatedAccountId" to purchase?.accountIdentifiers?.obfuscatedAccountId,
            "completeData" to GsonUtil.toJson(purchase),
        )
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { getDynamicCoinService -> getDynamicCoinService.buyGoogleSubscription(nonNullParams) }
            .setOnSuccess { responseEntity ->
                GoogleBillingStateUtil.setSubscribe(true)
                // The subscribed flag is set before the refresh and both run before the LiveData
                // update, so observers reacting to googleProductBuyBySubLiveData see the new
                // subscription state.
                GoogleBillingStateUtil.refreshSubscribeStatus()
                googleProductBuyBySubLiveData.value = responseEntity.data
            }
            .setOnPrepare { responseEntity ->
                FirebaseAnalyticsUtil.reportEventResult(
                    responseEntity.isSuccess,
                    responseEntity.data?.report
                )
                // Same analytics report and loading dismissal as in googleProductBuy.
                hideLoading()
            }
            .request()
    }

    /**
     * Sends the switch value to the backend. The success callback is empty, so nothing is
     * published and the caller gets no result.
     */
    fun tryExpireNotice(switch: String) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service -> service.getTryExpireNotice(switch) }
            .setOnSuccess { responseEntity ->

            }
            .request()
    }
}
