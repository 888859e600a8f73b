/*
 * Decides when Google ads may be shown and reports ad events to the backend through
 * GoogleAdService. The app-open and interstitial paths need a non-subscribed user of type B or C,
 * then pass through checkAd, which asks the server whether the action may show an ad. Only when
 * the server says yes does it look up the current foreground activity from
 * MyActivityLifecycleCallbacks and hand it to GoogleAdManager. Every action shares the isChecking
 * and lastCheckTime state, so only one check runs at a time. Native ads are taken from
 * GoogleAdManager's pool, bound into an AdUnifiedBinding view and destroyed with the host
 * activity.
 */
package com.meldelor.coin.client.util.google

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.activity.pay.CoinRecognitionOpenVipActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.activity.transaction.SettlementActivity
import com.meldelor.coin.client.bean.config.GoogleAdCheckBean
import com.meldelor.coin.client.databinding.AdUnifiedBinding
import com.meldelor.coin.client.service.GoogleAdService
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.lib.base.listener.OnGoogleAdInterceptListener
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.util.MyActivityLifecycleCallbacks
import kotlinx.coroutines.MainScope

object GoogleAdShowManager {
    /**
     * Time in milliseconds of the last server answer. It starts at zero, so the first check is
     * never throttled.
     */
    private var lastCheckTime: Long = 0
    /**
     * True from sending a check until its onPrepare runs. Callers that arrive meanwhile are
     * dropped, not queued.
     */
    private var isChecking = false

    /**
     * Main-thread scope shared by every request here; it is never cancelled in this object.
     */
    private val scope = MainScope()

    /**
     * Runs function only when the server reports showAd for this action. Calls that hit the
     * in-flight or throttle guard are discarded without running function.
     */
    private fun checkAd(
        action: String,
        function: () -> Unit
    ) {
        if (isChecking) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // The throttle is measured from the last response, not the last request. Example: with a
        // response at 10,000 ms, a call at 11,500 gives 1,500 ≤ 2,000 and is dropped; a call at
        // 12,001 goes on. A gap of exactly 2,000 is also dropped.
        if (currentTime - lastCheckTime <= 1000 * 2) {
            return
        }
        // Set before the request so the guard above holds until onPrepare clears it.
        isChecking = true

        Service(GoogleAdService::class.java, scope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                service.getShowAdCheck(action)
            }
            .setSkipWhen { response ->
                return@setSkipWhen false
            }
            .setOnPrepare { response ->
                isChecking = false
                // Both fields are reset whatever the outcome, so a failed check also starts the
                // two-second window.
                lastCheckTime = System.currentTimeMillis()
                if (response.isSuccess) {
                    // Null data or a null showAd counts as no ad.
                    val bean = response.data as GoogleAdCheckBean?
                    val showAd = bean?.showAd ?: false
                    if (showAd) {
                        // Any exception thrown while showing the ad is swallowed; the state was
                        // already reset above.
                        kotlin.runCatching {
                            function()
                        }
                    }
                }
            }
            .request()
    }

    private fun showAppOpenAd() {
        val reference = MyActivityLifecycleCallbacks.getInstance()
            .currentActivityReference
        // A null reference or a null referent fails the type check below, so nothing is shown.
        val activity = reference?.get()
        if (activity is Activity && activity is OnGoogleAdInterceptListener) {
            // 订阅页直接不显示广告
            if (activity is SubscriberOpenVipActivity) {
                return
            }
            // 识币支付页直接不显示广告
            if (activity is CoinRecognitionOpenVipActivity) {
                return
            }
            // 结算页直接不显示广告
            if (activity is SettlementActivity) {
                return
            }
            // While AppCacheManager reports isMotivateShown, no app-open ad is shown.
            val isShow = AppCacheManager.instance.isMotivateShown
            if (isShow) {
                return
            }

            // The activity itself can veto the ad through shouldIntercept.
            val showAd = !activity.shouldIntercept()
            if (showAd) {
                GoogleAdManager.showAppOpenAd(activity, "appOpen")
            }
        }
    }

    /**
     * Uses the same activity lookup and veto as showAppOpenAd, but without the screen exclusions
     * or the isMotivateShown check. The action is passed on as the scene.
     */
    private fun showInterstitialAd(action: String) {
        val reference = MyActivityLifecycleCallbacks.getInstance()
            .currentActivityReference
        val activity = reference?.get()
        if (activity is Activity && activity is OnGoogleAdInterceptListener) {
            val showAd = !activity.shouldIntercept()
            if (showAd) {
                GoogleAdManager.showInterstitialAd(activity, action)
            }
        }
    }

    private fun populateNativeAdView(
        nativeAd: NativeAd,
        bindingAd: AdUnifiedBinding
    ) {
        // Each asset view is registered with the NativeAdView so the SDK can link clicks and
        // impressions to it. Price and store views are registered but never filled here.
        val nativeAdView: NativeAdView = bindingAd.root
        nativeAdView.mediaView = bindingAd.adMedia
        nativeAdView.headlineView = bindingAd.adHeadline
        nativeAdView.bodyView = bindingAd.adBody
        nativeAdView.callToActionView = bindingAd.adCallToAction
        nativeAdView.iconView = bindingAd.adAppIcon
        nativeAdView.priceView = bindingAd.adPrice
        nativeAdView.starRatingView = bindingAd.adStars
        nativeAdView.storeView = bindingAd.adStore
        nativeAdView.advertiserView = bindingAd.adAdvertiser

        bindingAd.adHeadline.text = nativeAd.headline

        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            bindingAd.adMedia.mediaContent = mediaContent
        }

        if (nativeAd.body == null) {
            // Missing text assets become INVISIBLE, which keeps their layout space, while a
            // missing icon becomes GONE below and collapses.
            bindingAd.adBody.visibility = View.INVISIBLE
        } else {
            bindingAd.adBody.visibility = View.VISIBLE
            bindingAd.adBody.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            bindingAd.adCallToAction.visibility = View.INVISIBLE
        } else {
            bindingAd.adCallToAction.visibility = View.VISIBLE
            bindingAd.adCallToAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            bindingAd.adAppIcon.visibility = View.GONE
        } else {
            bindingAd.adAppIcon.setImageDrawable(
                nativeAd.icon?.drawable
            )
            bindingAd.adAppIcon.visibility = View.VISIBLE
        }

        if (nativeAd.starRating == null) {
            bindingAd.adStars.visibility = View.INVISIBLE
        } else {
            bindingAd.adStars.rating = nativeAd.starRating!!.toFloat()
            bindingAd.adStars.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            bindingAd.adAdvertiser.visibility = View.INVISIBLE
        } else {
            bindingAd.adAdvertiser.text = nativeAd.advertiser
            bindingAd.adAdvertiser.visibility = View.VISIBLE
        }

        // Called after every asset view is registered and filled, which is the order the SDK
        // expects.
        nativeAdView.setNativeAd(nativeAd)

        val videoMediaContent = nativeAd.mediaContent
        val vc = videoMediaContent?.videoController
        // The callback is attached only when the media has video. Its onVideoEnd only calls super,
        // so nothing extra happens.
        if (vc != null && videoMediaContent?.hasVideoContent() == true) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }
    }

    fun reportAdClose(scene: String) {
        // Reports a "close" event for the scene. The success handler returns the response
        // unchanged, and nothing is returned to the caller.
        Service(GoogleAdService::class.java, scope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                service.reportShowAd(scene, "close")
            }
            .setSkipWhen {
                return@setSkipWhen false
            }
            .setOnSuccess {
                it
            }
            .request()
    }

    fun reportAdShow(scene: String) {
        // Same request as reportAdClose, with "open" as the event.
        Service(GoogleAdService::class.java, scope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                service.reportShowAd(scene, "open")
            }
            .setSkipWhen {
                return@setSkipWhen false
            }
            .setOnSuccess {
                it
            }
            .request()
    }

    fun reportRewardAd(scene: String) {
        // Reports a reward for the scene through a separate service call.
        Service(GoogleAdService::class.java, scope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, service ->
                service.reportReward(scene)
            }
            .setSkipWhen {
                return@setSkipWhen false
            }
            .setOnSuccess {
                it
            }
            .request()
    }

    /**
     * 显示原生广告
     */
    fun showNativeAdView(
        activity: AppCompatActivity,
        nativeAdContainer: FrameLayout,
        scene: String
    ): Boolean {
        // With no ad for the scene, it returns false and leaves the container untouched.
        val nativeAd = GoogleAdManager.pollNativeAd(scene)
        if (nativeAd == null) {
            return false
        }

        val bindingAd = AdUnifiedBinding.inflate(activity.layoutInflater)
        // Ties the ad's lifetime to the activity by destroying it on ON_DESTROY; any failure in
        // destroy is ignored.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    runCatching {
                        nativeAd.destroy()
                    }
                }
            }
        })

        populateNativeAdView(nativeAd, bindingAd)
        // Clears the container first, so it holds only this ad view.
        nativeAdContainer.removeAllViews()
        nativeAdContainer.addView(bindingAd.root)

        return true
    }

    /**
     * 播放激励广告
     */
    fun showRewardedAd(
        activity: AppCompatActivity,
        scene: String,
        onRewardListener: ((String, Int) -> Unit)?,
        onClosed: (() -> Unit)?
    ) {
        if (GoogleBillingStateUtil.isSubscribed()) {
            // Subscribed users return here without invoking onClosed or onRewardListener, unlike
            // showLaunchAd.
            return
        }
        GoogleAdManager.showRewardedAd(
            activity,
            scene,
            onRewardListener,
            onClosed
        )
    }

    fun tryShowAppOpenAd(isAppInIt: Boolean) {
        if (GoogleBillingStateUtil.isSubscribed()) {
            return
        }
        val googleAdManager = GoogleAdManager
        if (googleAdManager.isUserTypeB() || googleAdManager.isUserTypeC()) {
            // On app init it only preloads the "appOpen" ad. Later calls run the server check and
            // then show the ad.
            if (isAppInIt) {
                googleAdManager.preloadAppOpenAd("appOpen")
            } else {
                checkAd("appOpen") {
                    showAppOpenAd()
                }
            }
        }
    }

    fun tryShowInterstitialAd(scene: String) {
        if (GoogleBillingStateUtil.isSubscribed()) {
            return
        }
        val googleAdManager = GoogleAdManager
        if (googleAdManager.isUserTypeB() || googleAdManager.isUserTypeC()) {
            // The scene is both the server check action and the interstitial scene.
            checkAd(scene) {
                showInterstitialAd(scene)
            }
        }
    }

    fun showLaunchAd(activity: AppCompatActivity, onClosed: () -> Unit) {
        if (GoogleBillingStateUtil.isSubscribed()) {
            // onClosed is invoked at once, so the caller's flow goes on without an ad. No
            // user-type check is made on this path.
            onClosed.invoke()
            return
        }
        val googleAdManager = GoogleAdManager
        googleAdManager.showAppOpenAd(activity, "launch", onClosed)
    }

    fun cancelAd(scene: String) {
        val googleAdManager = GoogleAdManager
        if (googleAdManager.isUserTypeB() || googleAdManager.isUserTypeC()) {
            // This only preloads an interstitial for the scene for type B or C users; nothing is
            // dismissed here.
            googleAdManager.preloadInterstitialAd(scene)
        }
    }

    fun preloadLaunchAd() {
        val googleAdManager = GoogleAdManager
        // Preloads the "launch" app-open ad for type B or C users, with no subscription check.
        if (googleAdManager.isUserTypeB() || googleAdManager.isUserTypeC()) {
            googleAdManager.preloadAppOpenAd("launch")
        }
    }
}
