/*
 * Shows a subscription guide screen with a banner of benefit cards, a free-trial switch and a
 * button that starts a Google Play subscription purchase. initData asks the view model for the
 * product and keeps the result in subscribeProduct. That stored product then decides the switch
 * default, the tip text, which offer token the billing listener returns, and the productId passed
 * to startPurchase. A subscription purchase is stored and forwarded to the view model, and when
 * the view model's buy result arrives the screen reports it, marks the subscription state, shows a
 * toast and closes.
 */
package com.meldelor.coin.client.activity.pay

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.pay.GuideSubBannerAdapter
import com.meldelor.coin.client.adapter.pay.ItemSubBean
import com.meldelor.coin.client.bean.subscribe.GoogleSubscribeProductBean
import com.meldelor.coin.client.bean.subscribe.YearlySubscriptionPopup
import com.meldelor.coin.client.databinding.ActivityGuideSubscriberBinding
import com.meldelor.coin.client.util.login.GoogleLoginUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.client.util.pay.GoogleBillingUtil
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel
import com.meldelor.coin.extensions.click
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.highlight
import com.meldelor.coin.extensions.setMargins
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.language.MultiLanguageUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import org.json.JSONObject

/**
 * 订阅会员 - 引导页
 */
class GuideSubscriberActivity :
    BaseActivity<CoinPayViewModel, ActivityGuideSubscriberBinding>() {

    /**
     * Set only by the product observer in initData and null until the first non-null response;
     * while it is null, startSubscribe starts nothing, the switch listener leaves the tip alone
     * and getOfferToken returns null.
     */
    private var subscribeProduct: GoogleSubscribeProductBean? = null

    /**
     * Kept so the buy-result observer can read productId from the purchase JSON; if it is null or
     * has no JSON when that result arrives, an empty product id is reported.
     */
    private var purchase: Purchase? = null

    /**
     * 谷歌登录用
     */
    private val googleLoginUtilLazy by lazy {
        GoogleLoginUtil(
            this@GuideSubscriberActivity
        )
    }
    private val googleLoginUtil: GoogleLoginUtil
        get() = googleLoginUtilLazy

    /**
     * Google 支付监听
     */
    private val listenerLazy by lazy {
        // Handed to the shared billing util in startSubscribe; only subscription purchases are
        // acted on, and in-app purchases are ignored.
        object : GoogleBillingUtil.OnOnGoogleBillingListener {
            override fun onInAppPurchased(purchase: Purchase) {
            }

            /**
             * Saves the purchase before sending it to the view model, because the result observer
             * reads it back later.
             */
            override fun onSubscriptionPurchased(purchase: Purchase) {
                this@GuideSubscriberActivity.purchase = purchase
                viewModel.googleProductBuyBySub(purchase)
            }

            override fun getProductType(): String {
                return "subs"
            }

            /**
             * Uses the free popup while the switch is on and the paid popup otherwise, then walks
             * the offers in list order; both branches return on a basePlanId match, so the result
             * is the token of the first offer whose base plan equals the popup's. It returns null
             * when the product, the chosen popup or the list is null, or when no offer shares the
             * base plan.
             */
            override fun getOfferToken(offerDetails: List<*>?): String? {
                val list = offerDetails?.filterIsInstance<ProductDetails.SubscriptionOfferDetails>()
                if (binding.fancySwitch.isChecked) {
                    subscribeProduct?.yearlySubscriptionPopup?.let {
                        it.free?.let { popup ->
                            list?.forEach { item ->
                                if (item.basePlanId == popup.basePlanId && item.offerId == popup.offerId) {
                                    return item.offerToken
                                } else if (item.basePlanId == popup.basePlanId) {
                                    return item.offerToken
                                }
                            }
                        }
                    }
                } else {
                    subscribeProduct?.yearlySubscriptionPopup?.let {
                        it.paid?.let { popup ->
                            list?.forEach { item ->
                                if (item.basePlanId == popup.basePlanId && item.offerId == popup.offerId) {
                                    return item.offerToken
                                } else if (item.basePlanId == popup.basePlanId) {
                                    return item.offerToken
                                }
                            }
                        }
                    }
                }
                return null
            }

            override fun getAccountId(): String? {
                return null
            }

            override fun getActivity(): AppCompatActivity {
               return this@GuideSubscriberActivity
            }

        }
    }
    private val listener: GoogleBillingUtil.OnOnGoogleBillingListener
        get() = listenerLazy


    override fun initData() {
        viewModel.requestSubscribeProduct()

        viewModel.getSubscribeProductData().observe(this) {
            if (it == null) {
                return@observe
            }

            subscribeProduct = it

            // A non-empty offer-id list for "goods-1-year" turns the switch on and shows the trial
            // label and the bottom view; an empty or null list turns it off. Changing isChecked
            // here also fires the switch listener set in initView, which updates the label and the
            // tip as well.
            if (ObjectUtils.isNotEmpty(GoogleBillingUtil.getInstance().getOfferIds("goods-1-year"))) {
                binding.fancySwitch.isChecked = true
                binding.guideBottomView.visibility = View.VISIBLE
                binding.guideFreeBtn.text = getString(R.string.Start_free_trial_)
            } else {
                binding.fancySwitch.isChecked = false
                binding.guideBottomView.visibility = View.GONE
                binding.guideFreeBtn.text = getString(R.string.Continue_1)
            }

            //检查是否登录谷歌账号
            if (it.needLogin?.toInt() == 1) {
                // On this path the tip is not updated; a successful sign-in requests the product
                // again, so the observer runs once more with fresh data.
                if (!LoginUtil.isLoggedIn()) {
                    googleLoginUtil.signIn { flag ->
                        if (flag) {
                            viewModel.requestSubscribeProduct()
                        }
                    }
                } else {
                    // 更新文案显示
                    val yearlySubscriptionPopup = it.yearlySubscriptionPopup
                    updateTipText(yearlySubscriptionPopup)
                }
            } else {
                // 更新文案显示
                val yearlySubscriptionPopup = it.yearlySubscriptionPopup
                updateTipText(yearlySubscriptionPopup)
            }
        }

        // Runs on every emission, including a null result, where the order id is reported as null;
        // after reporting it sets the subscribed flag, refreshes the status, shows a toast and
        // closes the screen.
        viewModel.googleProductBuyBySubLiveData.observe(this) {
            // 从购买凭据的 JSON 中取商品ID
            val productId = purchase?.originalJson?.let { json ->
                JSONObject(json).optString("productId")
            } ?: ""
            AppReportManager.appReportOther(
                "1033",
                sourceId,
                "sub",
                productId,
                it?.orderId
            )
            GoogleBillingStateUtil.setSubscribe(true)
            GoogleBillingStateUtil.refreshSubscribeStatus()
            FancyToast.showIconToast(
                ContextHolder.getContext(),
                R.drawable.ic_toast_success,
                "Subscribed"
            )
            finish()
        }
    }

    override fun initView() {
        // Reports a visit each time the view is set up, tagged with the caller's sourceId.
        AppReportManager.appReportVisit(
            "1031",
            sourceId,
            "sub"
        )
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        // The status bar is made transparent in initStatusBar, so the top buttons are pushed down
        // by its height.
        binding.tvCancel.setMargins(4.dp, statusBarHeight, 0, 0)
        binding.tvRestore.setMargins(4.dp, statusBarHeight, 0, 0)

        //设置banner
        val bannerWidth =
            ScreenUtils.getScreenWidth() - 40.dp * 2 - 12.dp * 2
        // The banner width removes 40dp and 12dp from each side, the same two values later passed
        // to setBannerGalleryEffect.
        val lp = binding.lottieBanner.layoutParams as ConstraintLayout.LayoutParams
        // Keeps a 272:320 width-to-height ratio; for example, a bannerWidth of 816 px gives a
        // height of 816 * 320 / 272 = 960 px.
        lp.height = (bannerWidth * 320f / 272f).toInt()
        binding.lottieBanner.layoutParams = lp

        val itemSubBeanList = mutableListOf<ItemSubBean>()
        val title = listOf(
            getString(R.string.base_guide_sub_coin_1_name),
            getString(R.string.base_guide_sub_note_1_name),
            getString(R.string.base_guide_sub_coin_2_name),
            getString(R.string.base_guide_sub_note_2_name)
        )
        val price = listOf(
            getString(R.string.base_guide_sub_coin_1_price),
            getString(R.string.base_guide_sub_note_1_price),
            getString(R.string.base_guide_sub_coin_2_price),
            getString(R.string.base_guide_sub_note_2_price)
        )
        val icon = listOf(
            R.drawable.ic_guide_coin_1,
            R.drawable.ic_guide_note_1,
            R.drawable.ic_guide_coin_2,
            R.drawable.ic_guide_note_1
        )
        // Builds the four cards by index from the parallel lists, so each list needs at least four
        // entries; the fourth card reuses the first note icon.
        repeat(4) {
            itemSubBeanList.add(ItemSubBean(price[it], title[it], icon[it]))
        }
        binding.lottieBanner.setAdapter(
            GuideSubBannerAdapter(
                this@GuideSubscriberActivity,
                itemSubBeanList,
                bannerWidth
            )
        )
            .addBannerLifecycleObserver(this@GuideSubscriberActivity)
            .setLoopTime(4000).setBannerGalleryEffect(40, 12, 1f)

        //订阅
        binding.guideFreeBtn.click {
            startSubscribe()
        }

        //取消
        binding.tvCancel.click {
            finish()
        }

        //恢复购买
        binding.tvRestore.click {
            restorePurchases()
        }

        // Keeps the button label and the tip text in step with the switch; before the product has
        // loaded, only the label changes.
        binding.fancySwitch.setOnCheckedChangeListener { compoundButton, isChanged ->
            if (isChanged) {
                binding.guideFreeBtn.text = getString(R.string.Start_free_trial_)
            } else {
                binding.guideFreeBtn.text = getString(R.string.Continue_1)
            }

            //修改标签
            subscribeProduct?.run {
                val yearlySubscriptionPopup = this.yearlySubscriptionPopup
                updateTipText(yearlySubscriptionPopup)
            }
        }
        //根据语言给出的样式
        if (MultiLanguageUtil.getInstance().getSavedLanguageIndex() == 1) {
            // With saved language index 1, the text title and content are replaced by their image
            // versions and the container sits 20dp below the status bar instead of 33dp.
            binding.tvGuideContent.visibility = View.GONE
            binding.tvGuideTitle.visibility = View.GONE
            binding.ivGuideContent.visibility = View.VISIBLE
            binding.ivGuideTitle.visibility = View.VISIBLE
            binding.guideContainer.setMargins(0, statusBarHeight + 20.dp, 0, 0)
        } else {
            binding.tvGuideContent.visibility = View.VISIBLE
            binding.tvGuideTitle.visibility = View.VISIBLE
            binding.ivGuideContent.visibility = View.GONE
            binding.ivGuideTitle.visibility = View.GONE
            binding.guideContainer.setMargins(0, statusBarHeight + 33.dp, 0, 0)
        }
        val tvMax =
            (ScreenUtils.getAppScreenWidth() - 40.dp) / 3
        // Each link is capped at a third of the app width minus 40dp; for example, a width of 1080
        // px with 40dp equal to 120 px gives (1080 - 120) / 3 = 320 px.
        binding.tvTems.setMaxWidth(tvMax)
        binding.tvPravicy.setMaxWidth(tvMax)
        //使用条款
        binding.tvTems.click {
            JumpPageUtil.openWebPage(
                this@GuideSubscriberActivity, UrlConstants.termsOfUseUrl
            )
        }
        //隐私
        binding.tvPravicy.click {
            JumpPageUtil.openWebPage(
                this@GuideSubscriberActivity, UrlConstants.privacyPolicyUrl
            )
        }
    }

    override fun initStatusBar() {
        window.statusBarColor = android.graphics.Color.TRANSPARENT
    }

    /**
     * Chooses the free popup when the switch is on and the paid one otherwise, and shows its
     * description with highlightText emphasised; if the chosen popup or its description is null,
     * the previous tip text stays.
     */
    private fun updateTipText(yearlySubscriptionPopup: YearlySubscriptionPopup?) {
        val free = yearlySubscriptionPopup?.free
        val paid = yearlySubscriptionPopup?.paid
        if (binding.fancySwitch.isChecked) {
            free?.run {
                val subscriptionDescription = this.subscriptionDescription
                if (subscriptionDescription != null) {
                    binding.guideTip.text = SpannableStringBuilder(subscriptionDescription).highlight(
                        subscriptionDescription,
                        this.highlightText,
                        -1
                    )
                }
            }
        } else {
            paid?.run {
                val subscriptionDescription = this.subscriptionDescription
                if (subscriptionDescription != null) {
                    binding.guideTip.text = SpannableStringBuilder(subscriptionDescription).highlight(
                        subscriptionDescription,
                        this.highlightText,
                        -1
                    )
                }
            }
        }
    }

    /**
     * 恢复购买
     */
    private fun restorePurchases() {
        // Queries purchases of the listener's product type, "subs"; a result shows the restored
        // toast, and onComplete shows the connection-failed message.
        GoogleBillingUtil.getInstance().queryPurchases(listener.getProductType(),
            object : GoogleBillingUtil.OnQueryPurchasesListener {
                override fun onResult(purchasesList: MutableList<Purchase>?) {
                    FancyToast.showIconToast(
                        ContextHolder.getContext(),
                        R.drawable.ic_toast_success,
                        getString(R.string.Subscription_Restored)
                    )
                }

                override fun onComplete() {
                    FancyToast.show(
                        ContextHolder.getContext(),
                        getString(R.string.google_service_connection_failed)
                    )
                }
            }
        )
    }

    /**
     * The reported base plan follows the switch in the same way as updateTipText and may be null
     * before the product loads; the report is sent even when no purchase starts.
     */
    private fun startSubscribe() {
        var basePlanId: String? = null
        if (binding.fancySwitch.isChecked) {
            basePlanId =
                subscribeProduct?.yearlySubscriptionPopup?.free?.basePlanId
        } else {
            basePlanId =
                subscribeProduct?.yearlySubscriptionPopup?.paid?.basePlanId
        }
        AppReportManager.appReportOther(
            "1032",
            sourceId,
            "sub",
            basePlanId
        )

        subscribeProduct?.let {
            // The listener must be set before startPurchase so that the offer choice and the
            // purchase callback reach this screen.
            GoogleBillingUtil.getInstance().setListener(listener)
            GoogleBillingUtil.getInstance().startPurchase(it.productId)
        }
    }

    companion object {
        /**
         * With a null context the intent is built but no activity is started.
         */
        fun start(context: Context?) {
            val intent = Intent(context, GuideSubscriberActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
