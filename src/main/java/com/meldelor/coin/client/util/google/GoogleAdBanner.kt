/*
 * Shows an anchored adaptive banner ad in a caller-supplied container and reports each impression
 * under the given scene. Nothing is shown when there is no unit id, when the user is subscribed,
 * or when GoogleAdManager does not report user type C. showBanner posts to the container, and then
 * loadBanner builds and requests the AdView. A successful load calls back into attachAdView, which
 * places the ad in the container. The adView field is shared by these steps, and destroy detaches
 * and releases it.
 */
package com.meldelor.coin.client.util.google

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.meldelor.coin.extensions.pxToDp
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.logger.WPTLogger

class GoogleAdBanner(private val activity: AppCompatActivity, val scene: String) {

    /**
     * Holds the banner most recently built by loadBanner, and destroy sets it back to null.
     */
    private var adView: AdView? = null

    private val tag = "AdManager"

    fun showBanner(adViewContainer: ViewGroup, unitId: String?) {
        if (unitId==null){
            return
        }
        if(GoogleBillingStateUtil.isSubscribed()){
            return
        }
        // Empty unit ids are rejected here, and the container is made visible before loading, so
        // it stays visible even if the load never succeeds.
        if (GoogleAdManager.isUserTypeC() && ObjectUtils.isNotEmpty(unitId)) {
            adViewContainer.visibility = View.VISIBLE
            // 等容器布局完成后再加载，才能拿到宽度
            adViewContainer.post {
                loadBanner(adViewContainer, unitId) {
                    attachAdView(adViewContainer)
                }
            }
        }
    }

    private fun loadBanner(adViewContainer: ViewGroup, unitId: String, onAdChanged: () -> Unit) {
        val initializationComplete = GoogleAdManager.isSdkInitialized()
        // Returns without building a view and without retrying, leaving the container visible but
        // unchanged.
        if (!initializationComplete) {
            WPTLogger.error(tag, "google AD SDK 还没初始化完毕...")
            return
        }

        adView = AdView(activity).apply {
            adUnitId = unitId
            // The container width is converted from pixels because the adaptive size API takes its
            // width in dp.
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adViewContainer.width.pxToDp())
        }

        adView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // 代码到达此处时，表明广告加载失败。
                WPTLogger.error(tag, "广告加载错误 " + adError)
            }

            override fun onAdLoaded() {
                // 代码到达此处时，表明广告加载完成。
                WPTLogger.error(tag, "Banner广告加载完成后")
                // The ad is attached only after a successful load, so on failure the container
                // keeps its previous children.
                onAdChanged.invoke()
            }

            override fun onAdImpression() {
                // 代码到达此处时，表明相应广告发生了记录印象事件。
                WPTLogger.error(tag, "Banner广告展示了")
                GoogleAdShowManager.reportAdShow(scene)
            }

            override fun onAdClicked() {
                // 当用户点击某个广告时，系统会调用 onAdClicked() 方法。
                WPTLogger.error(tag, "记录了广告获得的点击后，系统会调用 onAdClicked() 方法。")
            }

            override fun onAdOpened() {
                // 发生打开覆盖以供用户响应广告操作时，系统会调用 onAdOpened() 方法。
                WPTLogger.error(tag, "广告打开覆盖屏幕的叠加层")
            }

            override fun onAdClosed() {
                // 当用户在查看广告的目标网址后返回应用时，系统会调用 onAdClosed() 方法。
                WPTLogger.error(tag, "用户在查看广告的目标网址后返回应用时，系统会调用 onAdClosed() 方法")
            }
        }

        // 创建广告请求。
        val adRequest =
            AdRequest.Builder().build()

        // 开始加载adView。
        adView?.loadAd(adRequest)

    }

    private fun attachAdView(adViewContainer: ViewGroup) {
        adView?.let {
            // Clears earlier content so the container holds only this banner.
            adViewContainer.removeAllViews()
            adViewContainer.addView(it)
        }
    }

    fun destroy() {
        // The view is removed from its parent before being destroyed, and any exception during
        // teardown is swallowed.
        runCatching {
            (adView?.parent as? ViewGroup)?.removeView(adView)
            adView?.destroy()
            adView = null
        }.onFailure {
        }
    }


}
