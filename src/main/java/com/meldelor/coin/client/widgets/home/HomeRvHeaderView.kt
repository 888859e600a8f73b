/*
 * A coin-app home list header that wires scan and expert-appraisal entry clicks, binds delivery,
 * free, blind-box and top banners from home data, and manages a breathing animation on the scan
 * entry plus a lazily created ad banner. The host calls the bind methods as data arrives, calls
 * checkIdentityGuide to either show the one-time guide or start the animation, and calls release
 * when done. identifyFirst is shared state: it picks the scan click path and blocks the breathing
 * animation once set. adBanner is created at most once and is retried on a coroutine until the ad
 * SDK is ready.
 */
package com.meldelor.coin.client.widgets.home

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.binioter.guideview.Guide
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.ApplyAppraisalActivity
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.transaction.OrderDetailActivity
import com.meldelor.coin.client.activity.webview.SpecialWebViewActivity
import com.meldelor.coin.client.bean.resource.HomeDataBean
import com.meldelor.coin.client.bean.resource.HomeResourceZipBean
import com.meldelor.coin.client.databinding.ViewHomeRvHeaderBinding
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.animation.BreathAnimationUtil
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.google.GoogleAdBanner
import com.meldelor.coin.client.util.google.GoogleAdManager
import com.meldelor.coin.client.util.guide.GuideViewUtils
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.util.view.AnimationUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeRvHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the layout views straight into this ConstraintLayout,
     * so the binding is ready before init runs.
     */
    private val binding = ViewHomeRvHeaderBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Created on the first startBreathAnimation call and reused after, so cancel and start act on
     * one instance.
     */
    private var breathAnimation: BreathAnimationUtil? = null
    private var adBanner: GoogleAdBanner? = null
    /**
     * Null when the context is not an AppCompatActivity; it is still passed as-is to the
     * vibration, navigation and ad calls.
     */
    private var activity: AppCompatActivity? = null
    /**
     * Kept so a scan click can dismiss the guide if it is still shown.
     */
    private var guide: Guide? = null

    /**
     * Starts from the stored flag and becomes true after stopBreathAnimation, but only in memory;
     * while true the breathing animation will not start and scan clicks run the vibrate and click
     * animation first.
     */
    private var identifyFirst: Boolean

    init {
        activity = context as? AppCompatActivity
        identifyFirst = LocalStore.defaultStore.getBool("local_store_identify_first", false)

        // Both branches send the same report and config value before opening the camera; the
        // first-use branch only adds vibration and delays the launch until the click animation
        // ends.
        binding.llScanning.setOnSafeClick {
            guide?.dismiss()
            if (identifyFirst) {
                ShockUtil.vibrate(activity)
                AnimationUtil.playClickAnimation(binding.llScanning) {
                    AppReportManager.appReportVisit("300030")
                    ReportConfigUtil.config = "50"
                    CoinRecognitionCameraActivity.startCamera(activity)
                }
            } else {
                AppReportManager.appReportVisit("300030")
                ReportConfigUtil.config = "50"
                CoinRecognitionCameraActivity.startCamera(activity)
            }
        }

        binding.layoutExpertAppraisalView.updateData()

        // Users whose info marks them as teachers go to the appraiser list web page; everyone
        // else, including when no user info is stored, opens the apply-appraisal screen for coins.
        binding.layoutExpertAppraisalView.setOnSafeClick {
            val userInfo = UserInfoStore.getUserInfo()
            if (userInfo?.isTeacher == true) {
                JumpPageUtil.openWebPage(activity, UrlConstants.appraiserIdentListUrl)
            } else {
                ReportConfigUtil.config = "1001"
                ApplyAppraisalActivity.start(
                    activity,
                    isCoin = true
                )
            }
        }
    }

    /**
     * The banner is shown only when the data has a non-empty waitDeliveryGoodsUri; null data or an
     * empty URI hides it.
     */
    fun bindDeliveryBanner(data: HomeDataBean?) {
        if (ObjectUtils.isNotEmpty(data?.waitDeliveryGoodsUri)) {
            binding.deliveryBanner.visibility = View.VISIBLE
            val text = SpannableStringBuilder()
                .append(
                    context.getString(R.string.You_have_pending_orders_Go_check_them_out_)
                        .applySpans(StyleSpan(android.graphics.Typeface.BOLD))
                )
            binding.deliveryBanner.bindText(text)
            // The click reads the data captured at bind time: with completed orders it opens the
            // order detail for that URI, otherwise the special web page.
            binding.deliveryBanner.setOnSafeClick {
                if (data?.hasCompletedOrders == true) {
                    OrderDetailActivity.start(activity, data?.waitDeliveryGoodsUri)
                } else {
                    SpecialWebViewActivity.start(activity)
                }
            }
        } else {
            binding.deliveryBanner.visibility = View.GONE
        }
    }

    /**
     * Null data leaves both banners unchanged; on first launch the blind-box banner is not filled.
     */
    fun bindResources(data: HomeResourceZipBean?) {
        data?.let {
            binding.freeBannerViewV2.setItems(it.resourceBitsBean?.subscribeList?.toMutableList())
            if (!AppCacheManager.instance.isFirstLaunch) {
                binding.blindBoxBanner.setItems(it.resourceBitsBean?.list, "home")
            }
        }
    }

    /**
     * Sets identifyFirst even if no animation was ever created, so a later checkIdentityGuide or
     * guide dismiss will not start breathing.
     */
    fun stopBreathAnimation() {
        breathAnimation?.cancel()
        identifyFirst = true
    }

    private fun startBreathAnimation() {
        if (identifyFirst) return

        if (breathAnimation == null) {
            breathAnimation = BreathAnimationUtil(binding.llScanningContainer)
        }
        breathAnimation?.start()
    }

    /**
     * Per the code, true hides the free banner and shows the expert appraisal view, false does the
     * reverse; first launch hides both the appraisal view and the load-more text regardless of the
     * argument.
     */
    fun updateBannerVisibility(isVisible: Boolean) {
        binding.freeBannerViewV2.visibility = if (isVisible) View.GONE else View.VISIBLE

        if (AppCacheManager.instance.isFirstLaunch) {
            binding.layoutExpertAppraisalView.visibility = View.GONE
            binding.tvLoadMore.visibility = View.GONE
        } else {
            binding.layoutExpertAppraisalView.visibility =
                if (isVisible) View.VISIBLE else View.GONE
            binding.tvLoadMore.visibility = View.VISIBLE
        }
    }

    /**
     * The guide shows only on first launch while the stored flag is still true, so it appears
     * once; in every other case the breathing animation starts at once.
     */
    fun checkIdentityGuide() {
        if (LocalStore.defaultStore.getBool("sp_is_show_home_identity_guide", true)
            && AppCacheManager.instance.isFirstLaunch
        ) {
            // The flag is cleared before the guide is shown, so it is not shown again even if this
            // view goes away before the post runs.
            LocalStore.defaultStore.putBool("sp_is_show_home_identity_guide", false)
            // Posting waits until the scan entry has been laid out, so the guide can anchor to it;
            // breathing begins only after the guide is dismissed.
            binding.llScanning.post {
                guide = GuideViewUtils.showHomeIdentityGuide(activity, binding.llScanning, onDismiss = {
                    startBreathAnimation()
                })
            }
        } else {
            startBreathAnimation()
        }
    }

    fun bindTopBanner(data: HomeResourceZipBean?) {
        data?.let {
            it.homeIndexBean?.coverList?.phone?.let { url ->
                binding.ivTopBannerBg.loadUrlWithPlaceholder(url, R.drawable.bg_home_us_header_new)
            }
        }
    }

    fun release() {
        stopBreathAnimation()
        adBanner?.destroy()
    }

    /**
     * Returns true only on the call that creates the banner; with no activity, an existing banner
     * or an uninitialized SDK it returns false.
     */
    private fun loadAdBanner(): Boolean {
        activity?.let { activity ->
            if (adBanner == null) {
                if (GoogleAdManager.isSdkInitialized()) {
                    adBanner = GoogleAdBanner(activity, "home").apply {
                        showBanner(
                            adViewContainer = binding.flAdBanner,
                            unitId = GoogleAdManager.getAdConfig()?.adUnitId?.homeBannerId
                        )
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Tries up to maxRetries times, one second apart, with no wait after the last try; with 5 that
     * is 5 tries and at most 4 seconds of waiting. Zero or fewer makes no attempt, and the job
     * stops with the lifecycle scope.
     */
    fun retryCheckAdBanner(lifecycleScope: LifecycleCoroutineScope, maxRetries: Int = 5) {
        lifecycleScope.launch {
            repeat(maxRetries) { count ->
                if (loadAdBanner()) {
                    return@launch
                }
                if (count < maxRetries - 1) {
                    delay(1000)
                }
            }
        }
    }
}
