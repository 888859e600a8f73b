/*
 * Implements IAppModuleProvider and is registered through TheRouter's @ServiceProvider, turning
 * JSON payloads and requests from other modules into app actions. handleEvent dispatches on a
 * "pageId" string to open a screen. checkLoginThen reports login state as an "isLogin" map and
 * falls back to Google sign-in. pay hands off to PaymentBlindBoxManager with whatever payment
 * manager the hosting activity exposes. The class keeps no fields, so each call depends only on
 * its arguments and global login or billing state.
 */
package com.meldelor.coin.client.provider

import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.transaction.blindbox.MyPrizesActivity
import com.meldelor.coin.client.activity.transaction.blindbox.PaymentBlindBoxManager
import com.meldelor.coin.client.activity.transaction.blindbox.PrizeDetailsActivity
import com.meldelor.coin.client.activity.user.UserMergeActivity
import com.meldelor.coin.client.activity.video.VideoPlayDetailActivity
import com.meldelor.coin.client.dialog.share.CoinShareUtil
import com.meldelor.coin.client.util.pay.other.IThirdPayListener
import com.meldelor.coin.lib.base.activity.AncestorsActivity
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.GsonUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.callback.ICheckLogin
import com.meldelor.coin.lib.util.callback.IPayCallback
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.util.route.provider.IAppModuleProvider
import com.therouter.inject.ServiceProvider
import org.json.JSONObject

@ServiceProvider
class AppModuleProviderImpl : IAppModuleProvider {
    /**
     * Only asks GoogleBillingStateUtil to refresh the subscription status; nothing held by this
     * class is released.
     */
    override fun release() {
        GoogleBillingStateUtil.refreshSubscribeStatus()
    }

    override fun handleEvent(activity: AppCompatActivity, data: JSONObject?) {
        if(data == null) return
        // optString yields "" for a missing key, so a payload without pageId, like any unknown id,
        // falls through every branch and opens nothing.
        val id = data.optString("pageId")
        when(id) {
            "coin-identify-page" -> {
                CoinRecognitionCameraActivity.startCamera(activity)
            }
            "box-my-prize" -> { // 我的奖品
                MyPrizesActivity.start(activity)
            }
            "box-prize-details" -> { // 奖品详情
                // Missing keys arrive here as empty strings rather than null.
                val goodsGroup = data.optString("goodsGroup")
                val lotUri = data.optString("lotUri")
                PrizeDetailsActivity.start(activity, goodsGroup, lotUri)
            }
            "vr-page-details"-> {// 打开链接
                val url = data.optString("vrPageUrl")
                JumpPageUtil.openWebPage(activity, url)
            }
        }
    }

    /**
     * A null activity returns before any callback, so checkLogin is never told anything; otherwise
     * it gets a map with one "isLogin" entry, "1" or "0".
     */
    override fun checkLoginThen(activity: AppCompatActivity?, checkLogin: ICheckLogin?) {
        if(activity == null) return
        val map = HashMap<String, String>()
        // With a valid token the callback runs synchronously and no sign-in is started.
        if(LoginUtil.isTokenValid()) {
            map["isLogin"] = "1"
            checkLogin?.callbackParams(map)
            return
        }
        // 去登录
        GoogleLoginUtil(activity).signIn { success ->
            map["isLogin"] = if(success) {
                "1"
            } else {
                "0"
            }
            // Runs inside the sign-in completion, so this result can arrive after checkLoginThen
            // has returned.
            checkLogin?.callbackParams(map)
        }
    }

    /**
     * Only logs the payload; no page is opened.
     */
    override fun openPage(activity: AppCompatActivity?, dataObject: JSONObject?) {
        WPTLogger.debug("tag", "params = $dataObject")
    }

    override fun openHome(activity: AppCompatActivity) {
        UserMergeActivity.start(activity)
    }

    override fun openUrlWithTitle(activity: AppCompatActivity, url: String, title: String) {
        VideoPlayDetailActivity.start(activity, url, title)
    }

    override fun openPageWithParams(activity: AppCompatActivity?, data: JSONObject?) {
        if(activity == null) return
        // The whole payload is re-serialized and parsed into a string map; a null data object
        // hands a null string to GsonUtil.
        val params = GsonUtil.fromJsonToMap(data?.toString(), String::class.java)
        CoinShareUtil.requestShareDataFromWebView(activity, params)
    }

    override fun pay(activity: AppCompatActivity?, params: JSONObject?, callback: IPayCallback?) {
        if(activity == null) return
        // The payment manager is optional: it comes from the activity when it implements
        // IThirdPayListener and is null otherwise.
        val iThird = activity is IThirdPayListener
        val thirdPay = if(iThird) {
            activity as IThirdPayListener
        } else {
            null
        }
        val payManager = thirdPay?.getPayManager()
        // Payment only starts for an AncestorsActivity; for any other activity the callback is
        // never invoked.
        if(activity is AncestorsActivity) {
            val activityOpen = params?.optString("activityOpen")
            val lotUri = params?.optString("lotUri")
            val manager = PaymentBlindBoxManager(activity, payManager, activityOpen, lotUri)
            manager.startPay(callback)
        }
    }
}
