/*
 * Shows a paywall after the recognition limit is reached, with two states picked by the cached
 * limit status: state 1 shows a subscribe button and a rewarded-ad entry, and state 2 shows the
 * subscription pay center. On open, initData asks the view model for the subscription product, and
 * when it arrives (after a Google sign-in if the product needs one) setupContent binds it and
 * picks the state. Purchases go through GoogleBillingUtil with billingListener, which chooses the
 * offer token from the plan selected in the pay center. The purchase is then passed to the view
 * model, and its LiveData result closes the page. Each exit dispatches a Messenger event (10056,
 * 10057 or 10058) before finish.
 */
package com.meldelor.coin.client.activity.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.android.billingclient.api.Purchase
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.recognize.CheckRecognitionLimitBean
import com.meldelor.coin.client.databinding.ActivitySubscriberIdentifyInterceptBinding
import com.meldelor.coin.client.util.ReportManager
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.google.GoogleAdManager
import com.meldelor.coin.client.util.google.GoogleAdShowManager
import com.meldelor.coin.client.util.pay.sub.SubscriberUiUtil
import com.meldelor.coin.client.util.subscriber.StickingPointSubManager
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel
import com.meldelor.coin.client.widgets.pay.SubscribePayCenterView
import com.meldelor.coin.extensions.withSpans
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeBasePlanBean
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.messenger.Messenger
import org.json.JSONObject

/**
 *@desc 识别次数超限 - 订阅拦截页
 */
class SubscriberIdentifyInterceptActivity :
    BaseActivity<CoinPayViewModel, ActivitySubscriberIdentifyInterceptBinding>() {

    companion object {
        /**
         * Puts both images and the source into the extras; a null context starts nothing, and the
         * transition is turned off only when the context is an AppCompatActivity.
         */
        fun start(context: Context?, frontImg: ScanImgFileInfoBean?, backImg: ScanImgFileInfoBean?, source: String) {
            context?.apply {
                val intent = Intent(this, SubscriberIdentifyInterceptActivity::class.java)
                intent.putExtra("frontImg", frontImg)
                intent.putExtra("backImg", backImg)
                intent.putExtra("source", source)
                this.startActivity(intent)
            }
            if(context is AppCompatActivity) {
                context.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Set in onSubscriptionPurchased and read by the purchase-result observer in initData to pull
     * out the productId.
     */
    private var purchase: Purchase? = null
    /**
     * Set by the reward callback and never reset, so once true it stays true for any later ad
     * shown on this page.
     */
    private var adWatched = false
    private var recognitionLimit: CheckRecognitionLimitBean? = null // 页面文案
    private var productBean: GoogleSubscribeProductBean? = null // 商品信息
    private var frontImg: ScanImgFileInfoBean? = null
    private var backImg: ScanImgFileInfoBean? = null

    /**
     * Replaced in initView from the "source" extra, which also falls back to "2"; only "3" selects
     * the note header layout.
     */
    private var source : String = "2"

    /**
     * Runs only after the product has arrived and no sign-in is pending; a status of "1" opens
     * state 1, and any other value, including null, opens state 2.
     */
    private fun setupContent() {
        val areFreeTrialAvailable = GooglePriceFormatUtil.isFreeTrialAvailable()
        WPTLogger.error("tag", "是否有免费资格 = $areFreeTrialAvailable")

        SubscriberUiUtil.ensureBasePlanList(productBean)
        prepareSubscribeView()
        binding.subscribePayCenterView.bindProduct(productBean)

        if(recognitionLimit?.status == "1") {
            showState(1)
        } else {
            showState(2)
        }
        
        // 立即订阅按钮
        binding.tvToSubscribe.setOnSafeClick {

            // A status other than "1" or "2" reports nothing, but the button still switches to
            // state 2.
            if (recognitionLimit?.status == "1") {
                AppReportManager.appReportClick(
                    "12529",
                    extendParams = mutableMapOf("region" to "1", "diffStatus" to "1")
                )
            } else if (recognitionLimit?.status == "2") {
                AppReportManager.appReportClick(
                    "12529",
                    extendParams = mutableMapOf("region" to "2", "diffStatus" to "1")
                )
            }

            showState(2)
        }
    }

    private fun prepareSubscribeView() {

    }

    /**
     * Lazy so that getContext2 is not called until the login helper is first used in the product
     * observer.
     */
    private val loginUtilLazy = lazy { GoogleLoginUtil(getContext2()) }
    private val listenerLazy = lazy {
        object : GoogleBillingUtil.SimpleOnOnGoogleBillingListener {

            /**
             * An already-owned product is handled as a restore instead of a new purchase.
             */
            override fun onAlreadyOwned() {
                super.onAlreadyOwned()
                restorePurchases()
            }

            /**
             * Uses the plan selected in the pay center. For example, with selected basePlanId "a"
             * and offerId "x" and offers [(a, none), (a, x)], the first offer becomes a base-only
             * match and the second replaces it as a full match, so (a, x)'s token is returned. No
             * selection (index -1) or no matching base plan returns null.
             */
            override fun getSubscriptionToken(subscriptionOfferDetails: List<SubscriptionOfferDetails>?): String? {
                val index = binding.subscribePayCenterView.currentSelectPosition

                val selectedBean: GoogleSubscribeBasePlanBean? =
                    productBean?.basePlanIdList?.getOrNull(index)
                val basePlanId = selectedBean?.basePlanId
                val offerId = selectedBean?.offerId

                var bestMatch: SubscriptionOfferDetails? = null
                var offerMatched = false

                // 优先取基础方案与优惠都一致的第一项，否则取基础方案一致的第一项
                if (selectedBean != null) {
                    subscriptionOfferDetails?.forEach { details ->
                        details as SubscriptionOfferDetails
                        val matchBase = details.basePlanId == basePlanId
                        val matchOffer = details.offerId == offerId

                        // After the first full match, later full matches are ignored; a base-only
                        // match is kept only while nothing has been chosen yet.
                        if (matchBase && matchOffer && !offerMatched) {
                            bestMatch = details
                            offerMatched = true
                        } else if (matchBase && bestMatch == null) {
                            bestMatch = details
                        }
                    }
                }

                return bestMatch?.offerToken
            }
            override fun getProductType(): String = BillingClient.ProductType.SUBS

            /**
             * Keeps the purchase for the result observer and then asks the view model to process
             * it; the observer runs only when that call posts to googleProductBuyBySubLiveData.
             */
            override fun onSubscriptionPurchased(purchase1: Purchase?) {
                this@SubscriberIdentifyInterceptActivity.purchase = purchase1
                viewModel.googleProductBuyBySub(purchase1)
            }

            override fun getAccountId(): String? = null
            override fun getActivity(): AppCompatActivity = getContext2()
        }
    }

    private val loginUtil by loginUtilLazy
    private val billingListener by listenerLazy

    /**
     * Reads both images and the source from the extras before anything uses them; the layout below
     * depends on source.
     */
    override fun initView() {
        frontImg = intent?.getParcelableExtra("frontImg")
        backImg = intent?.getParcelableExtra("backImg")
        source = intent?.getStringExtra("source") ?: "2"

        // 状态栏
        setTranslucentViewSpan(binding.viewStatusBar)

        // Read once from the cache. Its status and title fields drive the report below, showState
        // and the cancel button.
        recognitionLimit = AppCacheManager.instance.recognitionLimit

        AppReportManager.appReportOther(
            "12528",
            extendParams = mutableMapOf(
                "region" to recognitionLimit?.status
            )
        )

        // 取消
        binding.tvCancel.apply {
            isEnabled = true
            text = getString(R.string.Cancel)
            // In state 1 (subscribe and ad row visible), cancel dispatches 10058 and closes. In
            // state 2 it returns to state 1 when the status is "1" and otherwise dispatches 10058
            // and closes.
            setOnSafeClick {
                ReportManager.reportClick("subscriptions", "closeBtn", "close")
                if(binding.llSubAndAdRootView.visibility == View.VISIBLE){
                    Messenger.getInstance().dispatch(10058, Bundle())
                    finish()
                } else {
                    if(recognitionLimit?.status == "1"){
                        showState(1)
                    } else {
                        Messenger.getInstance().dispatch(10058, Bundle())
                        finish()
                    }
                }
            }
        }

        // 恢复
        binding.tvRestore.setOnSafeClick {
            restorePurchases()
        }

        // A missing image becomes an empty path, so the header always gets a list of two entries.
        val frontPath = frontImg?.getFilePath() ?: ""
        val backPath = backImg?.getFilePath() ?: ""

        val imagePaths = arrayListOf(frontPath, backPath)
        // Source "3" is recognised as a note (CoinRecognitionScanViewModel sends only "1" and "2"
        // to coin recognition), so it uses the note layout. Every other source, including the
        // default "2", uses the coin layout.
        if ("3" == source) {
            binding.coinSubHeaderImgView.bindNoteImages(imagePaths) { }
        } else {
            binding.coinSubHeaderImgView.bindCoinImages(imagePaths) { }
        }

        // 谷歌免费广告入口
        binding.tvGoogleAd.apply {
            text = SpannableStringBuilder().append(
                getContext2().getString(R.string.app_identify_psy_get_2_free_scans).withSpans(
                    UnderlineSpan()
                )
            )
            setOnSafeClick {
                AppReportManager.appReportClick(
                    "12529",
                    extendParams = mutableMapOf("region" to recognitionLimit?.status, "diffStatus" to "2")
                )

                // When preloadRewardedAd returns false, the toast below is shown and no ad is
                // played.
                if (GoogleAdManager.preloadRewardedAd("identMotivate")) {
                    // The reward callback sets adWatched, and the closing callback reads it: 10057
                    // if the reward was earned, 10058 if not. The page closes in both cases.
                    GoogleAdShowManager.showRewardedAd(getContext2(), "identMotivate", { _, _ -> adWatched = true }) {
                        if (adWatched) {

                            // 激励广告播放完成，继续识别
                            Messenger.getInstance().dispatch(10057, Bundle())
                            finish()
                        } else {
                            Messenger.getInstance().dispatch(10058,
                                Bundle()
                            )
                            finish()
                        }
                    }
                } else {
                    FancyToast.show(getContext2(), getContext2().getString(R.string.app_identify_psy_failed_to_load_please_try_again_later))
                }
            }
        }

        // The pay center calls back here for the activity, the report source, the bottom inset,
        // the reminder switch and its continue button, which starts the purchase.
        binding.subscribePayCenterView.setOnSubscribePayCenterViewListener(object : SubscribePayCenterView.OnSubscribePayCenterViewListener {
            override val activity: AppCompatActivity
                get() = getContext2()

            // No override: the pay center picks "Try for free" or "Continue" from the plan.
            override val continueText: String?
                get() = null

            override val reportSource: String?
                get() = sourceId

            override val isRemindEnabled: Boolean
                get() = true

            override fun onContinue() {
                startPurchase()
            }

            // Always 32dp, whether or not the plan list is shown.
            override fun getBottomInset(isPlanListShown: Boolean): Int {
                return 32.dpToPx()
            }

            override fun reportNotifySwitch(enabled: String?) {
                // A null switch state is sent as "0".
                viewModel.tryExpireNotice(enabled ?: "0")
            }

        })
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    /**
     * The result is RESULT_OK on every exit path, cancel included; the exit animation is set after
     * super.finish.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
        overridePendingTransition(0, R.anim.dialog_exit)
    }

    override fun initData() {
        // Runs when the view model posts a purchase result. The reported material is the productId
        // from the stored purchase's JSON, or empty if no purchase is stored. It then dispatches
        // 10056, shows a success toast and closes.
        viewModel.googleProductBuyBySubLiveData.observe(this) { bean ->
            val s = if (purchase?.originalJson != null) JSONObject(purchase?.originalJson!!).optString("productId")
            else ""

            AppReportManager.appReportClick(
                "1027",
                sourceId = sourceId,
                relationId = bean?.orderId,
                extendParams = mutableMapOf("materialInfo" to s)
            )
            Messenger.getInstance().dispatch(10056,
                Bundle()
            )
            FancyToast.show(ContextHolder.application, getString(R.string.Success))
            finish()
        }

        // A null product is ignored. If the product needs login and the token is not valid, the
        // observer signs in and fetches the product again, which re-enters this observer. A failed
        // sign-in does not reach setupContent.
        viewModel.googleSubProductLiveData.observe(this) { bean ->
            if (bean == null) return@observe
            productBean = bean

            val needLogin = bean.needLogin
            if (needLogin == 1 && !LoginUtil.isTokenValid()) {
                loginUtil.signIn { ok ->
                    if (ok) viewModel.getGoogleSubProduct(false, true)
                }
            } else {
                setupContent()
            }
        }
        // Starts the product request that the observer above waits for.
        viewModel.getGoogleSubProduct(false, true)
    }

    /**
     * super is not called, so the back key does nothing; the page closes only through cancel, the
     * ad, or a completed purchase.
     */
    override fun onBackPressed() {

    }

    /**
     * Records the show time when the page is destroyed, however it was closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        StickingPointSubManager.updateLastShowTime()
    }

    /**
     * Registers billingListener before restoring, so an owned-product callback reaches this page.
     * runCatching discards any exception, both around the start and inside the callback, and the
     * toast reflects isSubscribed once the restore callback runs.
     */
    fun restorePurchases() {
        runCatching {
            showLoading()
            GoogleBillingUtil.getInstance().setListener(billingListener)
            GoogleBillingStateUtil.restoreSubscribe {
                runCatching {
                    dismissLoading()
                    if (GoogleBillingStateUtil.isSubscribed()) {
                        FancyToast.show(
                            ContextHolder.application,
                            getString(R.string.app_purchase_dy_restored)
                        )
                    } else {
                        FancyToast.show(
                            ContextHolder.application,
                            getString(R.string.app_purchase_dy_failed)
                        )
                    }
                }
            }
        }
    }

    /**
     * The click is reported before the guard, so a tap with no selection or no product is still
     * reported, with a null materialInfo, and then does nothing.
     */
    private fun startPurchase() {

        val i = binding.subscribePayCenterView.currentSelectPosition
        val materialInfo = productBean?.basePlanIdList?.getOrNull(i)?.basePlanId

        AppReportManager.appReportClick(
            "1024",
            sourceId = sourceId,
            extendParams = mutableMapOf("materialInfo" to materialInfo)
        )

        if (i == -1 || productBean == null) return
        GoogleBillingUtil.getInstance().setListener(billingListener)
        GoogleBillingUtil.getInstance().launchPurchaseById(productBean?.productId)
    }

    /**
     * 1 shows the subscribe and ad row with title1 and subTitle1 and 40dp top padding; any other
     * value shows the pay center and crown with title2 and subTitle2 and 64dp padding.
     */
    private fun showState(i : Int) {
        if (i == 1) {
            binding.llSubAndAdRootView.visibility = View.VISIBLE
            binding.subscribePayCenterView.visibility = View.GONE
            binding.ivSubCrown.visibility = View.GONE

            binding.llInterceptRootView.setPadding(0, 40.dpToPx(), 0, 0)

            binding.tvInterceptTitle.text        = recognitionLimit?.title1
            binding.tvInterceptSubTitle.text     = recognitionLimit?.subTitle1

        } else {
            binding.llSubAndAdRootView.visibility = View.GONE
            binding.subscribePayCenterView.visibility = View.VISIBLE
            binding.ivSubCrown.visibility = View.VISIBLE

            binding.llInterceptRootView.setPadding(0, 64.dpToPx(), 0, 0)

            binding.tvInterceptTitle.text        = recognitionLimit?.title2
            binding.tvInterceptSubTitle.text     = recognitionLimit?.subTitle2
        }
    }

}
