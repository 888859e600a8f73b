/*
 * Tracks whether the user holds a Google Play subscription, caching it in memory and in LocalStore
 * under "sp_is_subscribe". A refresh first asks the server through
 * GooglePayService.getGoogleProduct. If that does not report isSubscribe == 1, it reads the local
 * "subs" purchases from GoogleBillingUtil and sends them to checkGoogleSubscribe. suspendCoroutine
 * turns both callback-style steps into one coroutine, so they run strictly in order. The result
 * goes through setSubscribe, which posts Messenger event 10001 only on a real change. UI bound
 * with bindSubscribeChangeListener reruns on that event and on 10000.
 */
package com.meldelor.coin.lib.google.pay

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.lib.google.pay.bean.CheckGoogleSubscribeInfoBean
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.lib.google.pay.bean.RequestCheckGoogleBean
import com.meldelor.coin.lib.google.pay.bean.RequestCheckGoogleListBean
import com.meldelor.coin.lib.google.pay.service.GooglePayService
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import retrofit2.Retrofit

object GoogleBillingStateUtil {

    /**
     * Null means the value has not been loaded from LocalStore yet; isSubscribed fills it lazily
     * and setSubscribe compares against it to detect a change.
     */
    private var subscribed: Boolean? = null
    /**
     * Set while a refresh started by refreshSubscribeStatus is in flight; cleared by that
     * refresh's callback or by resetQueryRunning.
     */
    private var refreshing = false

    fun bindSubscribeChangeListener(lifecycleOwner: LifecycleOwner, changeUI: () -> Unit) {
        // When the billing client is already ready, changeUI runs at once; after that it runs
        // again on each 10000 or 10001 dispatch to observers tied to lifecycleOwner.
        val ready = GoogleBillingUtil.getInstance().isReady()
        if (ready) {
            changeUI.invoke()
        }
        Messenger.getInstance().observe(lifecycleOwner, 10000, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                changeUI.invoke()
            }
        })
        Messenger.getInstance().observe(lifecycleOwner, 10001, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                changeUI.invoke()
            }
        })
    }

    @JvmStatic
    fun refreshSubscribeStatus() {
        // A second call during a running refresh is dropped, not queued, so its caller gets no
        // separate completion.
        if (refreshing) {
            return
        }
        refreshing = true
        isGoodsSubscribe {
            refreshing = false
        }
    }

    @JvmStatic
    fun resetQueryRunning() {
        // Lets the next refreshSubscribeStatus start even if an earlier refresh never reached its
        // callback.
        refreshing = false
    }

    /**
     * Requests go through the Retrofit that Service hands in, HttpX's default one.
     */
    @JvmStatic
    fun useDefaultRetrofit(retrofit: Retrofit): Retrofit {
        return retrofit
    }

    /**
     * False: a failed subscription request shows no error toast; it only leaves the state as it
     * was.
     */
    @JvmStatic
    fun isResponseIgnored(response: Response<*>): Boolean {
        return false
    }

    /**
     * Applies a check-google-subscribe answer (isSubscribe == 1 is subscribed), then runs
     * changeUI; a failed or empty response leaves the state unchanged.
     */
    @JvmStatic
    fun onSubscribeResult(changeUI: () -> Unit, response: Response<*>) {
        // The safe cast gives null for any other payload type, which leaves the state unchanged
        // while changeUI still runs.
        val data = response.data as? CheckGoogleSubscribeInfoBean
        if (response.isSuccess && ObjectUtils.isNotEmpty(data)) {
            setSubscribe(data?.isSubscribe == 1)
        }
        changeUI.invoke()
    }

    /**
     * Asks the server again (and checks local Google purchases) and runs changeUI when done.
     */
    fun restoreSubscribe(changeUI: () -> Unit) {
        isGoodsSubscribe(changeUI)
    }

    private fun isGoodsSubscribe(changeUI: () -> Unit) {
        // Each call builds its own scope and Service, so overlapping calls from restoreSubscribe
        // do not share request state.
        val scope = MainScope()
        val service = Service(GooglePayService::class.java, scope)
        scope.launch {

            // Stays null when the check request fails, so the stored state is kept rather than
            // overwritten.
            var isSubscribe: Boolean? = null

            //服务端判断是否订阅
            val subscribeProductBean = suspendCoroutine<GoogleSubscribeProductBean?> { continuation ->
                service.setInitRetrofit { useDefaultRetrofit(it) }
                    .request { _, api ->
                        api.getGoogleProduct()
                    }
                    .setSkipWhen { isResponseIgnored(it) }
                    .setOnSuccess { response ->
                        return@setOnSuccess continuation.resume(
                            if (response.isSuccess && ObjectUtils.isNotEmpty(response.data)) response.data
                            else null
                        )
                    }.setOnFailure {
                        // Resuming with null on failure keeps the coroutine from hanging and sends
                        // it on to the local purchase check.
                        continuation.resume(null)
                    }
                    .request()
            }

            // For example, a server answer of isSubscribe 0, or a failed request, falls through to
            // the Google purchase list.
            if (ObjectUtils.isNotEmpty(subscribeProductBean) && subscribeProductBean?.isSubscribe == 1) {
                isSubscribe = true
            } else {
                //服务端同步订阅状态
                val googlePurchases = queryGooglePurchases()
                // No local purchases means not subscribed, which overwrites a previously stored
                // true.
                if (!ObjectUtils.isNotEmpty(googlePurchases)) {
                    isSubscribe = false
                } else {
                    // A successful answer without isSubscribe == 1 gives false; a failed request
                    // gives null and keeps the old state.
                    isSubscribe = suspendCoroutine<Boolean?> { continuation ->
                        service.setInitRetrofit { useDefaultRetrofit(it) }
                            .request { _, api ->
                                api.checkGoogleSubscribe(googlePurchases!!)
                            }
                            .setSkipWhen { isResponseIgnored(it) }
                            .setOnSuccess { response ->
                                return@setOnSuccess continuation.resume(
                                    response.isSuccess && ObjectUtils.isNotEmpty(response.data) && response.data?.isSubscribe == 1
                                )
                            }.setOnFailure {
                                continuation.resume(null)
                            }
                            .request()
                    }
                }
            }

            // The state update and changeUI run on the main thread.
            withContext(Dispatchers.Main) {
                isSubscribe?.let { setSubscribe(it) }
                changeUI.invoke()
            }
        }
    }

    private suspend fun queryGooglePurchases(): RequestCheckGoogleBean? = suspendCoroutine { continuation ->
        GoogleBillingUtil.getInstance().queryPurchases(
            "subs",
            object : GoogleBillingUtil.OnQueryPurchasesListener {
                override fun onPurchasesResult(list: MutableList<Purchase>?) {
                    // Each purchase is reduced to orderId, productId and purchaseToken, with null
                    // fields sent as empty strings.
                    val subscriptionList: MutableList<RequestCheckGoogleListBean> = ArrayList()
                    list?.forEach {
                        var subscriptionGoogleBean = RequestCheckGoogleListBean()

                        // productId is read from the purchase's original JSON; optString yields an
                        // empty string when the field is absent.
                        var productId = it?.originalJson?.let { it1 -> JSONObject(it1).optString("productId") }
                        if (productId == null) {
                            productId = ""
                        }
                        var orderId = it?.orderId
                        if (orderId == null) {
                            orderId = ""
                        }
                        var purchaseToken = it?.purchaseToken
                        if (purchaseToken == null) {
                            purchaseToken = ""
                        }
                        subscriptionGoogleBean.orderId = orderId
                        subscriptionGoogleBean.productId = productId
                        subscriptionGoogleBean.purchaseToken = purchaseToken

                        subscriptionList.add(subscriptionGoogleBean)
                    }

                    // A null or empty purchase list resumes with null, which the caller treats as
                    // no purchases.
                    if (ObjectUtils.isNotEmpty(subscriptionList)) {
                        var content = RequestCheckGoogleBean()
                        content.subscriptionsList = subscriptionList
                        // Resumed without runCatching: a result comes at most once per query.
                        return continuation.resume(content)
                    } else {
                        // An empty purchase list counts as no purchases.
                        runCatching { continuation.resume(null) }
                    }
                }

                // The billing client is not connected, so no result will come.
                override fun onNotReady() {
                    runCatching { continuation.resume(null) }
                }

            })

    }

    /**
     * 是否订阅
     * @return true / false
     */
    fun isSubscribed(): Boolean {
        // The first read loads the stored flag, defaulting to false, and later reads use the
        // cached value.
        if (subscribed == null) {
            subscribed =
                LocalStore.getDefault()
                    .getBool("sp_is_subscribe", false)

        }
        return subscribed == true
    }


    /**
     * 设置订阅状态
     * @param subscribe
     */
    @Synchronized
    fun setSubscribe(subscribe: Boolean) {
        var isChange = false
        // A first set with no prior cached value never posts 10001, even if the stored value
        // differs, because subscribed is still null until isSubscribed() loads it.
        subscribed?.let {
            isChange = it != subscribe;
        } ?: run {
            isChange = false
        }
        // The memory cache and the stored flag are updated on every call, even when the value is
        // unchanged.
        subscribed = subscribe
        LocalStore.getDefault()
            .putBool("sp_is_subscribe", subscribe)
        WPTLogger.debug("tag", "更新订阅状态 = $subscribe")
        if (isChange) {//状态发生变化
            // This reaches the observers registered for 10001 in bindSubscribeChangeListener,
            // which rerun their changeUI.
            Messenger.getInstance().dispatch(10001, Bundle())
        }
    }
}
