package com.meldelor.coin.client.util.pay

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.subscribe.GoogleSubscribeProductBean
import com.meldelor.coin.client.bean.subscribe.RequestCheckGoogleBean
import com.meldelor.coin.client.bean.subscribe.RequestCheckGoogleListBean
import com.meldelor.coin.client.service.CoinService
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

object GoogleBillingStateUtil {

    private var subscribed: Boolean? = null
    private var refreshing = false

    fun bindGoogleSubDateChangeListener(lifecycleOwner: LifecycleOwner, changeUI: () -> Unit) {
        // Updates the UI at once only when billing is already connected; otherwise the first
        // update waits for event 10000 or 10001.
        val ready = GoogleBillingUtil.getInstance().isReady()
        if (ready) {
            changeUI.invoke()
        }
        Messenger.getDefault().observe(lifecycleOwner, 10000, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                changeUI.invoke()
            }
        })
        // 10001 is posted by setSubscribe when the subscription state flips.
        Messenger.getDefault().observe(lifecycleOwner, 10001, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                changeUI.invoke()
            }
        })
    }

    @JvmStatic
    fun refreshSubscribeState() {
        // Drops overlapping calls; the flag is only cleared in the callback, so a coroutine that
        // never resumes would block every later refresh.
        if (refreshing) {
            return
        }
        refreshing = true
        isGoodsSubscribe {
            refreshing = false
        }
    }

    private fun isGoodsSubscribe(changeUI: () -> Unit) {
        // A fresh scope per call that is never cancelled, so the work outlives any screen that
        // started it.
        val scope = MainScope()
        val service = Service(CoinService::class.java, scope)
        scope.launch {

            var isSubscribe: Boolean? = null

            //服务端判断是否订阅
            val subscribeProductBean = suspendCoroutine<GoogleSubscribeProductBean?> { continuation ->
                service.retrofit { HttpX.getRetrofit() }
                    .api {
                        it.getGoogleSubscribeProduct()
                    }
                    .interceptError { false }
                    .onResponse { response ->
                        return@onResponse continuation.resume(
                            if (response.isSuccess && ObjectUtils.isNotEmpty(response.data)) response.data
                            else null
                        )
                    }.onError {
                        continuation.resume(null)
                    }
                    .execute()
            }

            // The server's answer wins when it says subscribed; only otherwise are local Google
            // purchases checked, so a server-side "not subscribed" can still be overridden by a
            // purchase the server then confirms.
            if (ObjectUtils.isNotEmpty(subscribeProductBean) && subscribeProductBean?.isSubscribe == 1) {
                isSubscribe = true
            } else {
                //服务端同步订阅状态
                val googlePurchases = queryGooglePurchases()
                // No local purchases gives a definite false, unlike a failed request, which gives
                // null and keeps the old state.
                if (!ObjectUtils.isNotEmpty(googlePurchases)) {
                    isSubscribe = false
                } else {
                    isSubscribe = suspendCoroutine<Boolean?> { continuation ->
                        service.retrofit { HttpX.getRetrofit() }
                            .api {
                                it.checkGoogleSubscribe(googlePurchases!!)
                            }
                            .interceptError { false }
                            .onResponse { response ->
                                return@onResponse continuation.resume(
                                    response.isSuccess && ObjectUtils.isNotEmpty(response.data) && response.data?.isSubscribe == 1
                                )
                            }.onError {
                                continuation.resume(null)
                            }
                            .execute()
                    }
                }
            }

            withContext(Dispatchers.Main) {
                // A null result means a request failed, so the cached and stored state is left
                // unchanged rather than cleared; changeUI still runs so refreshing is always
                // reset.
                isSubscribe?.let { setSubscribe(it) }
                changeUI.invoke()
            }
        }
    }

    private suspend fun queryGooglePurchases(): RequestCheckGoogleBean? = suspendCoroutine { continuation ->
        GoogleBillingUtil.getInstance().queryPurchases(
            "subs",
            object : GoogleBillingUtil.OnQueryPurchasesListener {
                override fun onResult(list: MutableList<Purchase>?) {
                    val subscriptionList: MutableList<RequestCheckGoogleListBean> = ArrayList()
                    list?.forEach {
                        var subscriptionGoogleBean = RequestCheckGoogleListBean()

                        // productId is read from the raw purchase JSON; a missing key gives an
                        // empty string from optString, and a null purchase or JSON gives null,
                        // which becomes "" below.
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

                    if (ObjectUtils.isNotEmpty(subscriptionList)) {
                        var content = RequestCheckGoogleBean()
                        content.subscriptionsList = subscriptionList
                        // Resumed without runCatching, so this must be the first resume; a later
                        // onComplete is the one that gets swallowed.
                        return continuation.resume(content)
                    } else {
                        // Wrapped because onComplete may have resumed first; an empty purchase
                        // list counts as no purchases.
                        runCatching { continuation.resume(null) }
                    }
                }

                // Runs after onResult has already resumed, or when no result came at all;
                // runCatching absorbs the second resume, which would otherwise throw on an
                // already-resumed continuation.
                override fun onComplete() {
                    runCatching { continuation.resume(null) }
                }

            })

    }

    /**
     * 是否订阅
     * @return true / false
     */
    fun isSubscribe(): Boolean {
        // Lazily loaded from storage once; later reads use the in-memory value, which setSubscribe
        // keeps in step with storage.
        if (subscribed == null) {
            subscribed =
                LocalStore.getDefault()
                    .getBoolean("sp_is_subscribe", false)

        }
        // Written as a comparison because subscribed is a nullable Boolean.
        return subscribed == true
    }


    /**
     * 设置订阅状态
     * @param subscribe
     */
    @Synchronized
    fun setSubscribe(subscribe: Boolean) {
        val isChange: Boolean
        // A first set with no prior cached value never posts 10001, even if the stored value
        // differs, because subscribed is still null until isSubscribe() loads it.
        subscribed?.let {
            isChange = it != subscribe;
        } ?: run {
            isChange = false
        }
        subscribed = subscribe
        LocalStore.getDefault()
            .putBoolean("sp_is_subscribe", subscribe)
        WPTLogger.debug("tag", "更新订阅状态 = $subscribe")
        if (isChange) {//状态发生变化
            Messenger.getDefault().post(10001, Bundle())
        }
    }
}
