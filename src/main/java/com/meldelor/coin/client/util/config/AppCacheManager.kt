/*
 * Holds app-wide state and starts app-wide requests through one lazily created instance. init must
 * run first with the Application: it stores it, registers a screen on/off receiver that needs it,
 * and watches foreground/background changes to report foreground time and try an app-open ad.
 * reportUuid, requestConfig and requestAppJump call the server through Service on one shared
 * MainScope. They write their results back into this manager: recognitionLimit, a stored uuid flag
 * and a weak dialog reference. The remaining fields are plain caches that other screens set and
 * read.
 */
package com.meldelor.coin.client.util.config

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Size
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.bean.recognize.CheckRecognitionLimitBean
import com.meldelor.coin.client.bean.report.JumpMappingBean
import com.meldelor.coin.client.dialog.ResourceBitsDialog
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.util.detect.BoxCoinOcrRecognizeUtil
import com.meldelor.coin.client.util.google.GoogleAdManager
import com.meldelor.coin.client.util.google.GoogleAdShowManager
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.client.util.recognition.BatchStorageManager
import com.meldelor.coin.imageloader.fetchBitmapForActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.AppBackgroundUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.URLUtil
import com.meldelor.coin.lib.util.main.UuidUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import java.lang.ref.WeakReference

/**
 * The constructor is private, so the only instance is the one built by the companion's lazy
 * delegate.
 */
class AppCacheManager private constructor() {

    fun init(application: Application) {
        this.application = application
        UuidUtil.initUuid()
        // This runs after application is assigned, because registerScreenReceiver does nothing
        // while application is null.
        registerScreenReceiver()

        AppBackgroundUtil.addObserver(object : AppBackgroundUtil.Observer {
            override fun onChange(background: Boolean) {

                if (background) {
                    // Seconds since the last return to the foreground. Example: foreground at
                    // 1,000,000 ms and background at 1,010,500 ms give 10 s, which is reported. A
                    // result of 2 s, or over 43200 s, is dropped, as when backgroundTime is still
                    // 0.
                    val seconds = (System.currentTimeMillis() - backgroundTime) / 1000
                    if (seconds in 3..43200) {
                        AppReportManager.appReportResidence(
                            "12520", null, mutableMapOf("duration" to seconds.toString())
                        )
                    }
                } else {
                    backgroundTime = System.currentTimeMillis()
                }
                // skipAdShow starts true, so the first change after init skips the app-open ad.
                // Every later change, in either direction, passes background to tryShowAppOpenAd.
                if (skipAdShow) {
                    skipAdShow = false
                    return
                }
                GoogleAdShowManager.tryShowAppOpenAd(background)
            }
        })
    }

    /**
     * Initialises the billing client, then binds a subscribe-change listener to the lifecycle
     * owner. Each time the listener fires, it refreshes the subscription status and queries prices
     * for the wpt_qb_goods_id product.
     */
    fun bindBilling(lifecycleOwner: LifecycleOwner) {
        // GooglePay初始化
        GoogleBillingUtil.getInstance().initBillingClient()
        // 连接到 Google 后查询订阅的产品 id 对应的价格
        // 监听订阅状态变化
        GoogleBillingStateUtil.bindSubscribeChangeListener(lifecycleOwner) {
            WPTLogger.error("tag", "google连接成功，开始查询价格")
            GoogleBillingStateUtil.refreshSubscribeStatus()
            GoogleBillingUtil.getInstance()
                .querySubscriptionPrices("wpt_qb_goods_id") {

                }
        }
    }

    var application: Application? = null
        private set

    var source: String? = null

    private var requesting = false
    private var lastRequestTime = 0L

    companion object {
        /**
         * Built on first access of instance, with lazy's default synchronized mode.
         */
        private val INSTANCE: AppCacheManager by lazy {
            AppCacheManager()
        }

        val instance: AppCacheManager
            get() = INSTANCE
    }

    val isFirstLaunch: Boolean
        get() {
            // Read from storage on each access, and false when the flag was never stored.
            return LocalStore.defaultStore.getBool("sp_is_first_launch_app_v2", false)
        }

    fun isAvailable(): Boolean {
        return true
    }

    val isMotivateShown
        get() = motivateShown

    val isRequesting
        get() = requesting

    var requestJob: Job? = null
        private set

    /**
     * Held weakly so this singleton does not keep the dialog or its activity alive. It is set when
     * a jump dialog is created and cleared on dismiss or on image failure.
     */
    private var dialogRef: WeakReference<ResourceBitsDialog>? = null

    /**
     * 当前首页是否有展示dialog
     */
    fun isDialogShowingInMain(): Boolean {
        // True only when the tracked dialog still exists, is showing and is owned by MainActivity.
        // A cleared or collected reference gives false.
        if (dialogRef?.get()?.isShowing == true && dialogRef?.get()?.ownerActivity is MainActivity) {
            return true
        }
        return false
    }


    /**
     * Keeps SCREEN_OFF in step with the system screen on/off broadcasts and ignores any other
     * action or a null intent.
     */
    private inner class ScreenBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action: String? = intent?.action

            when (action) {
                Intent.ACTION_SCREEN_ON -> {
                    SCREEN_OFF = false
                    WPTLogger.error("tag", "屏幕亮")
                }

                Intent.ACTION_SCREEN_OFF -> {
                    SCREEN_OFF = true
                    WPTLogger.error("tag", "屏幕灭")
                }
            }
        }
    }

    private fun registerScreenReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        // Each call registers a new receiver instance.
        application?.registerReceiver(ScreenBroadcastReceiver(), filter)
    }

    private var SCREEN_OFF = false

    private var backgroundTime = 0L

    var recognitionLimit: CheckRecognitionLimitBean? = null
        set(value) {
            field = value
            // A limit with status "1" preloads the rewarded ad for identMotivate. Any other
            // status, or null, is only stored.
            if (value?.status == "1") {
                GoogleAdManager.preloadRewardedAd("identMotivate")
            }
        }

    fun reportUuid() {
        try {
            // Sends the uuid once per stored flag. The flag is written only after a successful
            // response, so a failed attempt is tried again on the next call. Exceptions are
            // swallowed.
            if (LocalStore.defaultStore
                    .getBool("sp_uuid_is_report", false)
            ) {
                return
            }
            Service(CoinService::class.java, scope).setInitRetrofit { _ ->
                HttpX.syncRetrofit
            }.request { _, it ->
                it.getAscribeUuid()
            }.setSkipWhen { _ ->
                false
            }.setOnPrepare { rsp ->
                if (rsp.isSuccess) {
                    LocalStore.defaultStore
                        .putBool("sp_uuid_is_report", true)
                }
            }.request()
        } catch (e: Throwable) {

        }
    }

    /**
     * Start config: fetches the recognition limit once at start, so screens that read the cached
     * recognitionLimit (scan page, rewarded ads) have it before the camera asks again.
     */
    fun requestConfig() {
        // check-limit needs a session: on a first launch the anonymous sign-in has not run yet;
        // the camera refreshes the limit on every resume.
        if (!LoginUtil.isTokenValid() && !LoginUtil.isLoggedIn()) return
        Service(CoinService::class.java, scope).setInitRetrofit { _ ->
            HttpX.syncRetrofit
        }.request { _, it ->
            it.checkRecognitionLimit()
        }.setSkipWhen { _ ->
            false
        }.setOnPrepare { rsp ->
            if (rsp.isSuccess) {
                // The value goes through the recognitionLimit setter, so a status "1" result also
                // preloads the rewarded ad.
                recognitionLimit = rsp.data
            }
        }.request()
    }

    /**
     * Uri lists of a multi-coin result, keyed by the request id of the screen that shows them.
     */
    private val urisCache = HashMap<String, ArrayList<String?>>()

    /**
     * Replaces any list already stored under the same id, and the entry stays until removeUris.
     */
    fun saveUris(requestId: String, uris: ArrayList<String?>) {
        urisCache[requestId] = uris
    }

    fun removeUris(requestId: String) {
        urisCache.remove(requestId)
    }

    var previewSize: Size? = null
        private set

    fun updatePreviewSize(size: Size) {
        previewSize = size
    }

    private var motivateShown = false

    fun setMotivateShown(shown: Boolean) {
        motivateShown = shown
    }

    var jumpMapping: JumpMappingBean? = null

    private var skipAdShow = true
    private var scope = MainScope()

    /**
     * Created on first use, then shared by every caller.
     */
    val batchStorage by lazy {
        BatchStorageManager()
    }

    val ocrRecognize by lazy {
        BoxCoinOcrRecognizeUtil()
    }

    /**
     * Asks the server for a jump mapping built from map, or from the parameters parsed out of s
     * when map is null. The result shows an image dialog or opens the jump URL, unless the home
     * dialog of MainActivity is showing.
     */
    fun requestAppJump(s: String?, map: HashMap<String, String>? = null) {
        if (requesting) {
            return
        }
        // Calls are throttled for 30 s after the last completed attempt. Example: a request that
        // finished at 100,000 ms blocks a call at 125,000 ms, since 25,000 ≤ 30,000, and lets one
        // through at 131,000 ms. lastRequestTime starts at 0, so the first call passes.
        if ((System.currentTimeMillis() - lastRequestTime) <= 30000) {
            return
        }
        requesting = true
        // The Job of this request is kept in requestJob.
        requestJob = Service(CoinService::class.java, scope).setInitRetrofit { _ ->
            HttpX.syncRetrofit
        }.request { _, it ->
            it.getJumpMapping(map ?: URLUtil.parseParams(s))
        }.setSkipWhen { _ ->
            false
        }.setOnPrepare { rsp ->
            if (rsp.isSuccess) {
                (ActivityUtils.getTopActivity() as? AppCompatActivity)?.let { activity ->
                    if (activity !is MainActivity || !activity.isHomeDialogShowing()) {
                        // With an image, the dialog is shown only after the bitmap loads.
                        // dialogRef is set before loading, so isDialogShowingInMain stays false
                        // until show is called.
                        if (ObjectUtils.isNotEmpty((rsp.data as JumpMappingBean?)?.image)) {
                            val dialog = ResourceBitsDialog(activity)
                            dialog.setOwnerActivity(activity)
                            dialogRef = WeakReference(dialog)
                            rsp.data?.image?.let { image ->
                                image.fetchBitmapForActivity(activity, success = { bitmap ->
                                    dialog.setBitmapWithJump(
                                        bitmap, (rsp.data as JumpMappingBean?)?.jumpUrl
                                    )
                                    dialog.setOnDismissListener {
                                        dialogRef = null
                                    }
                                    dialog.show()
                                }, failed = {
                                    dialogRef = null
                                })
                            }
                        } else {
                            // Without an image, a non-empty jumpUrl is handled directly on the
                            // current top activity.
                            if (ObjectUtils.isNotEmpty((rsp.data as JumpMappingBean?)?.jumpUrl)) {
                                MainJumpPageUtil.handleJumpUrl(
                                    ActivityUtils.getTopActivity(),
                                    (rsp.data as JumpMappingBean?)?.jumpUrl
                                )
                            }
                        }
                    }
                }
            }
            // The timestamp and the flag are reset for failed responses too, so the 30 s window
            // counts from every completed attempt.
            lastRequestTime = System.currentTimeMillis()
            requesting = false
        }.requestJob()
    }


    private val params = HashMap<String, Any>()

}
