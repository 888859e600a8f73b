/*
 * Manages Google Mobile Ads for the app: it caches a remote ad config holding the per-scene ad
 * unit ids and the user type, runs the consent flow, initializes the SDK and then preloads and
 * shows interstitial, app-open, native and rewarded ads. Each ad kind keeps a map of holders,
 * keyed by ad unit id for interstitial and rewarded ads and by scene for app-open and native ads.
 * A preload starts a load only when the holder has no fresh ad and no load already in flight. A
 * show call uses a fresh holder ad; otherwise it triggers a preload and runs the caller's
 * continuation at once. Preload and show methods return early for subscribed users, and preloads
 * also return early until the SDK reports a ready adapter.
 */
package com.meldelor.coin.client.util.google

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.bean.config.GoogleAdConfigBean
import com.meldelor.coin.client.service.GoogleAdService
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.GsonUtil
import com.meldelor.coin.messenger.Messenger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object GoogleAdManager {
    private const val TAG = "AdManager"

    /**
     * In-memory copy of the config; it stays null until getAdConfig finds a stored copy or
     * saveAdConfig receives a successful response.
     */
    private var adConfig:GoogleAdConfigBean? = null

    /**
     * Freshness windows checked by isWithinTimeout: a holder ad older than these is treated as
     * expired. App-open ads last four hours and the other kinds last one hour.
     */
    private val interstitialTimeoutMillis = TimeUnit.HOURS.toMillis(1)
    private val appOpenTimeoutMillis = TimeUnit.HOURS.toMillis(4)
    private val nativeTimeoutMillis = TimeUnit.HOURS.toMillis(1)
    private val rewardedTimeoutMillis = TimeUnit.HOURS.toMillis(1)

    /**
     * Reads the persisted config lazily. If the store has none, the field stays null, so every
     * call reads the store again until a config is saved.
     */
    fun getAdConfig(): GoogleAdConfigBean? {
        if (adConfig == null) {
            adConfig = LocalStore.defaultStore.getParcelable("sp_google_ad_config", GoogleAdConfigBean::class.java)
        }
        return adConfig
    }

    /**
     * Per-key interstitial state: the loaded ad, its load time in epoch milliseconds (0 when never
     * loaded) and a flag that blocks duplicate loads while a request is in flight.
     */
    internal data class GoogleAdItemHolder(
        var ad: InterstitialAd? = null,
        var loadTime: Long = 0L,
        var isLoading: Boolean = false
    )

    /**
     * Keyed by ad unit id, so two scenes configured with the same id share one cached ad.
     */
    private val interstitialHolders = mutableMapOf<String, GoogleAdItemHolder>()

    internal data class GoogleAppOpenAdItemHolder(
        var ad: AppOpenAd? = null,
        var loadTime: Long = 0L,
        var isLoading: Boolean = false
    )

    internal data class GoogleNativeAdHolder(
        var ad: NativeAd? = null,
        var loadTime: Long = 0L,
        var isLoading: Boolean = false
    )

    /**
     * Both maps are keyed by scene name, not by ad unit id.
     */
    private val appOpenHolders = mutableMapOf<String, GoogleAppOpenAdItemHolder>()
    private val nativeHolders = mutableMapOf<String, GoogleNativeAdHolder>()

    internal data class GoogleRewardedAdHolder(
        var ad: RewardedAd? = null,
        var loadTime: Long = 0L,
        var isLoading: Boolean = false
    )

    /**
     * Keyed by ad unit id, matching the lookup in showRewardedAd.
     */
    private val rewardedHolders = mutableMapOf<String, GoogleRewardedAdHolder>()

    /**
     * Wires the config request to HttpX.syncRetrofit, a skip filter that always returns false, and
     * saveAdConfig as the prepare step, so only a successful response changes the cached config.
     */
    fun reqAdConfig() {
        Service(GoogleAdService::class.java, MainScope())
            .setInitRetrofit(this::provideRetrofit)
            .request { _, api ->
                api.getAdConfig()
            }.setSkipWhen(this::filterResponse)
            .setOnPrepare(this::saveAdConfig)
            .request()
    }

    /**
     * The Retrofit instance passed in is ignored and HttpX.syncRetrofit is returned in its place.
     */
    private fun provideRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    /**
     * Always returns false, so no response is skipped by this filter.
     */
    private fun filterResponse(response: Response<*>): Boolean {
        return false
    }

    /**
     * Only successful responses with non-null data update both memory and the store. On failure
     * the previous config stays in use, and the casts assume the data is a Parcelable
     * GoogleAdConfigBean.
     */
    private fun saveAdConfig(response: Response<*>) {
        if (response.isSuccess && response.data != null) {
            adConfig = response.data as GoogleAdConfigBean?
            val store = LocalStore.defaultStore
            store.putParcelable("sp_google_ad_config", response.data as Parcelable)
        }
    }

    /**
     * The callback runs once the consent flow finishes. The SDK is initialized only when consent
     * allows ad requests, but nextCallback runs either way, including when the flow reports an
     * error.
     */
    fun gatherConsent(activity: AppCompatActivity, nextCallback: () -> Unit) {
        val googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(
            ContextHolder.getApplication()
        )
        googleMobileAdsConsentManager.gatherConsent(
            activity
        ) { error ->
            val errorCode = error?.errorCode
            val errorMessage = error?.message
            val canRequestAds = googleMobileAdsConsentManager.canRequestAds()
            WPTLogger.error(
                TAG,
                "gatherConsent -> 结果 = $errorCode: $errorMessage, canRequestAds = $canRequestAds"
            )
            if (googleMobileAdsConsentManager.canRequestAds()) {
                initMobileAds()
            }
            nextCallback()
        }
    }

    /**
     * Starts SDK initialization and calls GoogleAdShowManager.preloadLaunchAd straight away
     * without waiting for the completion callback. Preloads made before an adapter is ready return
     * false through the isSdkInitialized check.
     */
    fun initMobileAds() {
        MobileAds.initialize(
            ContextHolder.getApplication()
        ) { status: InitializationStatus? ->
            onInitializationComplete(
                status
            )
        }
        WPTLogger.error(TAG, "初始化MobileAdsSdk，开始预加载")
        GoogleAdShowManager.preloadLaunchAd()
    }

    private fun onInitializationComplete(status: InitializationStatus?) {
    }

    /**
     * True when at least one adapter reports READY. A null status, an empty adapter map or any
     * exception thrown while querying counts as not initialized.
     */
    fun isSdkInitialized(): Boolean {
        return try {
            val statusMap = MobileAds.getInitializationStatus()?.adapterStatusMap
            statusMap?.values?.any { it.initializationState == AdapterStatus.State.READY } == true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns true only when a fresh ad is already cached. Starting a load returns false. For
     * example, the first call for "tabSwitch" with a non-empty tabInterstitialId starts a load and
     * returns false; a call 10 minutes after onAdLoaded returns true.
     */
    fun preloadInterstitialAd(scene: String): Boolean {
        if (GoogleBillingStateUtil.isSubscribed()) return false

        val adUnitId = when (scene) {
            "identBack" -> getAdConfig()?.adUnitId?.identInterstitialId
            "tabSwitch" -> getAdConfig()?.adUnitId?.tabInterstitialId
            else -> null
        } ?: return false

        if (adUnitId.isEmpty()) return false

        if (!isSdkInitialized()) {
            WPTLogger.error(TAG, "Google AD SDK 还没初始化完毕...$scene")
            return false
        }

        // The holder is created on first use, so later calls and showInterstitialAd find the same
        // instance under this unit id.
        val holder = interstitialHolders.getOrPut(adUnitId) { GoogleAdItemHolder() }
        if (holder.ad != null && isWithinTimeout(holder.loadTime, interstitialTimeoutMillis)) {
            return true
        }

        // The flag is set before the asynchronous load, so repeated calls during the load return
        // false instead of issuing parallel requests.
        if (holder.isLoading) return false
        holder.isLoading = true

        WPTLogger.error(TAG, "[$scene] 正在预加载插页广告...")

        InterstitialAd.load(
            ContextHolder.getApplication(),
            adUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                // A failure clears both the ad and the flag, so the next preload retries.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    holder.ad = null
                    holder.isLoading = false
                    WPTLogger.error(TAG, "[$scene] 插页广告加载失败: ${adError.message}")
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    // The load time is stamped only on success, which starts the freshness window.
                    holder.ad = ad
                    holder.loadTime = System.currentTimeMillis()
                    holder.isLoading = false
                    WPTLogger.error(TAG, "[$scene] 插页广告加载成功")
                }
            })

        return false
    }

    fun preloadAppOpenAd(scene: String): Boolean {
        if (GoogleBillingStateUtil.isSubscribed()) return false

        val adUnitId = when (scene) {
            "launch" -> getAdConfig()?.adUnitId?.launchAppOpenId
            "appOpen" -> getAdConfig()?.adUnitId?.appOpenId
            else -> null
        } ?: return false

        if (adUnitId.isEmpty()) return false

        if (!isSdkInitialized()) {
            WPTLogger.error(TAG, "Google AD SDK 还没初始化完毕...$scene")
            return false
        }

        // Keyed by scene, so "launch" and "appOpen" keep separate ads even if their unit ids
        // match.
        val holder = appOpenHolders.getOrPut(scene) { GoogleAppOpenAdItemHolder() }
        if (holder.ad != null && isWithinTimeout(holder.loadTime, appOpenTimeoutMillis)) return true
        if (holder.isLoading) return false
        holder.isLoading = true

        WPTLogger.error(TAG, "[$scene] 正在预加载开屏广告(前后台切换)...")
        AppOpenAd.load(
            ContextHolder.getApplication(),
            adUnitId,
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                // As with interstitials, a failure resets the holder so a later call can retry.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    holder.ad = null
                    holder.isLoading = false
                    WPTLogger.error(TAG, "[$scene]开屏广告加载失败: ${adError.message}")
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    holder.ad = ad
                    holder.loadTime = System.currentTimeMillis()
                    holder.isLoading = false
                    WPTLogger.error(TAG, "[$scene]开屏广告加载成功")
                }
            })

        return false
    }

    /**
     * Only the "languageSettings" scene has a unit id; any other scene returns false.
     */
    fun preloadNativeAd(scene: String): Boolean {
        if (GoogleBillingStateUtil.isSubscribed()) return false

        val adUnitId = if (scene == "languageSettings")
            getAdConfig()?.adUnitId?.languageSettingsNativeId
        else
            null

        if (adUnitId == null) return false
        if (adUnitId.isEmpty()) return false

        if (!isSdkInitialized()) {
            WPTLogger.error(TAG, "Google AD SDK 未初始化完毕...$scene")
            return false
        }

        val holder = nativeHolders.getOrPut(scene) { GoogleNativeAdHolder() }
        if (holder.ad != null && isWithinTimeout(holder.loadTime, nativeTimeoutMillis)) return true
        if (holder.isLoading) return false
        // The flag is set on the calling thread before the coroutine starts, so a second call made
        // before the loader is built still sees a load in progress.
        holder.isLoading = true

        WPTLogger.error(TAG, "[$scene] 正在预加载原生广告...")

        // The AdLoader is built and the load requested inside a coroutine on the Default
        // dispatcher. Results reach the holder through the callbacks below.
        CoroutineScope(Dispatchers.Default).launch {
            val builder = AdLoader.Builder(
                ContextHolder.getApplication(),
                adUnitId as String,
            )
            builder.forNativeAd { ad ->
                onNativeAdLoaded(holder, scene, ad)
            }

            builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    holder.ad = null
                    holder.isLoading = false
                    WPTLogger.error(TAG, "[$scene] 原生广告加载失败: ${adError.message}")
                }

                // Impressions are reported as ad shows for this scene, because native ads are
                // rendered by the caller rather than shown here.
                override fun onAdImpression() {
                    super.onAdImpression()
                    WPTLogger.error(TAG, "[$scene] 原生广告展示了")
                    GoogleAdShowManager.reportAdShow(scene)
                }

                // Opening the ad is broadcast through Messenger with the scene in a Bundle, so
                // other parts of the app can react to the click-through.
                override fun onAdOpened() {
                    super.onAdOpened()
                    WPTLogger.error(TAG, "[$scene] 原生广告 点击了 onAdOpened")
                    val data = Bundle().apply {
                        putString("scene", scene)
                    }
                    Messenger.getInstance().dispatch(10049, data)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    WPTLogger.error(TAG, "[$scene] 原生广告 点击了 onAdClicked")
                }
            })

            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions: NativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            builder.withNativeAdOptions(adOptions)

            builder.build().loadAd(AdRequest.Builder().build())
        }

        return false
    }

    /**
     * Destroys any previous native ad before replacing it, and swallows errors from that destroy
     * so the new ad is still stored and the loading flag cleared.
     */
    private fun onNativeAdLoaded(holder: GoogleNativeAdHolder, scene: String, ad: NativeAd) {
        try {
            holder.ad?.destroy()
        } catch (_: Throwable) {
        }
        holder.ad = ad
        holder.loadTime = System.currentTimeMillis()
        holder.isLoading = false
        WPTLogger.error(TAG, "[$scene] 原生广告加载成功")
    }

    /**
     * Every path that shows nothing calls onClose right away: a subscription, an unknown scene, an
     * empty id or a missing or stale ad. onReward runs only when the user earns the reward.
     */
    fun showRewardedAd(
        activity: Activity,
        scene: String,
        onReward: ((rewardType: String, rewardAmount: Int) -> Unit)?,
        onClose: (() -> Unit)?
    ) {
        if (GoogleBillingStateUtil.isSubscribed()) {
            onClose?.invoke()
            return
        }

        val adUnitId = if (scene == "identMotivate")
            getAdConfig()?.adUnitId?.identMotivateId
        else
            null

        if (adUnitId == null) {
            onClose?.invoke()
            return
        }

        if (adUnitId.isEmpty()) {
            onClose?.invoke()
            return
        }

        // Plain lookup without getOrPut, so a unit id that was never preloaded yields no holder
        // and falls to the reload branch.
        val holder = rewardedHolders[adUnitId]
        val ad = holder?.ad

        if (holder != null && ad != null && isWithinTimeout(holder.loadTime, rewardedTimeoutMillis)) {
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // The ad is dropped after it closes, so the next show finds no ad and triggers
                    // a new load instead of reusing this one.
                    holder.ad = null
                    WPTLogger.error(TAG, "[$scene] 激励广告已关闭")
                    onClose?.invoke()
                    GoogleAdShowManager.reportAdClose(scene)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    holder.ad = null
                    WPTLogger.error(TAG, "[$scene] 激励广告显示失败: ${adError.message}")
                    onClose?.invoke()
                }

                override fun onAdShowedFullScreenContent() {
                    WPTLogger.error(TAG, "[$scene] 激励广告已显示")
                    GoogleAdShowManager.reportAdShow(scene)
                }
            })

            // The reward listener forwards to onRewardEarned. onClose is called separately from
            // the dismiss callback.
            ad.show(activity
            ) { rewardItem -> onRewardEarned(scene, onReward, rewardItem) }
        } else {
            // The caller is told the ad closed without a reward, while a load is started for the
            // next attempt.
            WPTLogger.error(TAG, "[$scene] 激励广告无效或过期，重新加载中")
            preloadRewardedAd(scene)
            onClose?.invoke()
        }
    }

    /**
     * Passes the SDK's reward type and amount to the caller, then reports the reward for the
     * scene.
     */
    private fun onRewardEarned(scene: String, onReward: ((rewardType: String, rewardAmount: Int) -> Unit)?, rewardItem: RewardItem) {
        val rewardAmount = rewardItem.amount
        val rewardType = rewardItem.getType()
        WPTLogger.error(TAG, "[$scene] 用户获得奖励: $rewardAmount $rewardType")
        onReward?.invoke(rewardType, rewardAmount)
        GoogleAdShowManager.reportRewardAd(scene)
    }

    /**
     * Same gating as the other preloads, plus a required recognitionLimit value whose uaid and uid
     * are attached to the loaded ad.
     */
    fun preloadRewardedAd(scene: String): Boolean {
        if (GoogleBillingStateUtil.isSubscribed()) return false

        val adUnitId = if (scene == "identMotivate")
            getAdConfig()?.adUnitId?.identMotivateId
        else
            null

        if (adUnitId == null) return false
        if (ObjectUtils.isEmpty(adUnitId)) return false

        if (!isSdkInitialized()) {
            WPTLogger.error(TAG, "Google AD SDK 还没初始化完毕...$scene")
            return false
        }

        val holder = rewardedHolders.getOrPut(adUnitId) { GoogleRewardedAdHolder() }
        if (holder.ad != null && isWithinTimeout(holder.loadTime, rewardedTimeoutMillis)) return true
        if (holder.isLoading) return false

        // This check runs before the loading flag is set, so a missing value returns false without
        // leaving the holder stuck in the loading state.
        val reg =
            AppCacheManager.instance.recognitionLimit ?: return false
        holder.isLoading = true

        WPTLogger.error(TAG, "[$scene] 正在预加载激励广告...")

        RewardedAd.load(
            ContextHolder.getApplication(),
            adUnitId,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    holder.ad = null
                    holder.isLoading = false
                    WPTLogger.error(TAG, "[$scene] 激励广告加载失败: ${adError.message}")
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    holder.ad = ad
                    holder.loadTime = System.currentTimeMillis()
                    holder.isLoading = false
                    WPTLogger.error(TAG, "[$scene] 激励广告加载成功")

                    // After each load, uaid and uid are attached as JSON custom data in the
                    // server-side verification options, so reward callbacks for this ad carry
                    // them.
                    val map = hashMapOf(
                        "uaid" to reg.uaid,
                        "uid" to reg.uid,
                    )

                    val options = ServerSideVerificationOptions.Builder()
                        .setCustomData(GsonUtil.toJson(map))
                        .build()

                    ad.setServerSideVerificationOptions(options)
                }
            })

        return false
    }

    /**
     * Strict comparison against the current wall-clock time. For example, loaded at T with a
     * one-hour window: at T+59 minutes the ad is fresh, at T+60 minutes it is not. A load time of
     * 0 is always stale.
     */
    private fun isWithinTimeout(timestamp: Long, timeoutMillis: Long): Boolean {
        return System.currentTimeMillis() - timestamp < timeoutMillis
    }

    /**
     * Unlike the other show methods, this looks up the holder by scene without reading the config,
     * so only scenes passed to preloadAppOpenAd earlier can have an ad.
     */
    fun showAppOpenAd(activity: Activity, scene: String,  function: (() -> Unit)? = null) {
        if (GoogleBillingStateUtil.isSubscribed()) {
            function?.invoke()
            return
        }

        val holder = appOpenHolders[scene]
        val ad = holder?.ad

        // A missing, expired or never-loaded ad falls to the else branch, which starts a reload
        // and continues without an ad.
        if (holder != null && ad != null && isWithinTimeout(holder.loadTime, appOpenTimeoutMillis)) {
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    holder.ad = null
                    WPTLogger.error(TAG, "[$scene]开屏广告已关闭")
                    function?.invoke()
                    GoogleAdShowManager.reportAdClose(scene)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    holder.ad = null
                    WPTLogger.error(TAG, "[$scene]开屏广告显示失败: ${adError.message}")
                    function?.invoke()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    WPTLogger.error(TAG, "[$scene]开屏广告已显示")
                    GoogleAdShowManager.reportAdShow(scene)
                }
            })
            ad.show(activity)
        } else {
            WPTLogger.error(TAG, "[$scene]开屏广告无效或已过期，重新加载中")
            preloadAppOpenAd(scene)
            function?.invoke()
        }
    }

    /**
     * An unknown scene or an empty ad unit id invokes function without showing an ad.
     */
    fun showInterstitialAd(activity: Activity,  scene: String,  function: (() -> Unit)? = null) {
        if (GoogleBillingStateUtil.isSubscribed()) {
            function?.invoke()
            return
        }

        val adUnitId = when (scene) {
            "identBack" -> getAdConfig()?.adUnitId?.identInterstitialId
            "tabSwitch" -> getAdConfig()?.adUnitId?.tabInterstitialId
            else -> null
        } ?: run {
            function?.invoke()
            return
        }

        if (adUnitId.isEmpty()) {
            function?.invoke()
            return
        }

        // Interstitial holders are keyed by unit id, so the scene must first be resolved through
        // the config as in preloadInterstitialAd.
        val holder = interstitialHolders[adUnitId]
        val ad = holder?.ad

        if (holder != null && ad != null && isWithinTimeout(holder.loadTime, interstitialTimeoutMillis)) {
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Clearing the ad on dismissal or a failed show means the next call reloads
                    // instead of reusing this ad.
                    holder.ad = null
                    WPTLogger.error(TAG, "[$scene] 插页广告已关闭")
                    function?.invoke()
                    GoogleAdShowManager.reportAdClose(scene)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    holder.ad = null
                    WPTLogger.error(TAG, "[$scene] 插页广告显示失败: ${adError.message}")
                    function?.invoke()
                }

                override fun onAdShowedFullScreenContent() {
                    WPTLogger.error(TAG, "[$scene] 插页广告已显示")
                    GoogleAdShowManager.reportAdShow(scene)
                }
            })

            ad.show(activity)
        } else {
            WPTLogger.error(TAG, "[$scene] 插页广告无效或过期，重新加载中")
            preloadInterstitialAd(scene)
            function?.invoke()
        }
    }

    /**
     * Removes the holder whatever its state, so each ad is handed out at most once and the next
     * preloadNativeAd starts with a new holder. A load still in flight then writes into the
     * detached holder, and an expired ad is dropped without destroy.
     */
    fun pollNativeAd(scene: String): NativeAd? {
        val holder = nativeHolders.remove(scene) ?: return null

        val ad = holder.ad
        return if (ad != null && isWithinTimeout(holder.loadTime, nativeTimeoutMillis)) {
            ad
        } else {
            null
        }
    }

    /**
     * Both user-type checks return false while no config is available.
     */
    fun isUserTypeB(): Boolean {
        return getAdConfig()?.userType == "B"
    }

    fun isUserTypeC(): Boolean {
        return getAdConfig()?.userType == "C"
    }

    /**
     * After the form closes, the SDK is initialized again whenever requests are allowed. The
     * relaunch branch runs only when the form took away a permission that existed before.
     */
    fun showPrivacyOptionsForm(activity: AppCompatActivity) {
        val googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(
            ContextHolder.getApplication()
        )

        // Snapshot taken before the form opens so the callback can compare the old permission with
        // the new one.
        val canRequestAds1 = googleMobileAdsConsentManager.canRequestAds()

        googleMobileAdsConsentManager.showPrivacyOptionsForm(
            activity
        ) { error ->
            val errorCode = error?.errorCode
            val errorMessage = error?.message
            val canRequestAds = googleMobileAdsConsentManager.canRequestAds()
            WPTLogger.error(
                TAG,
                "用户关闭对话框 -> 结果 = $errorCode: $errorMessage, canRequestAds = $canRequestAds"
            )


            if (googleMobileAdsConsentManager.canRequestAds()) {
                initMobileAds()
            } else if (canRequestAds1) {
                // Ads were allowed before the form was shown and no longer are.
                MainActivity.launch(activity)
            }

        }
    }
}
