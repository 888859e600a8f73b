/*
 * Shows a subscription product's base plans and runs a Google Play subscription purchase or
 * restore, closing the host activity once either succeeds. initView reads the arguments and takes
 * the product from the host activity, and initData prepares the plan list, binds it to both center
 * views and observes the view model's purchase result. Pressing continue calls launchPurchase,
 * which registers the lazily built billing listener before starting the purchase. The listener
 * chooses the offer token for the selected plan and passes the finished purchase to the view
 * model, whose LiveData then reaches onPurchaseSuccess. An already-owned product is sent down the
 * restore path, which ends in onPurchaseRestored.
 */
package com.meldelor.coin.client.fragment.pay

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.bean.pay.GoogleProductBuyBean
import com.meldelor.coin.client.databinding.FragmentSubscriberVipV3Binding
import com.meldelor.coin.client.dialog.recognition.LoginTipsDialog
import com.meldelor.coin.client.util.pay.sub.SubscriberUiUtil
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel
import com.meldelor.coin.client.widgets.pay.SubscribePayCenterView
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import org.json.JSONObject

class SubscriberVipFragmentV3 : BaseFragment<CoinPayViewModel, FragmentSubscriberVipV3Binding>() {

    private var subType: Int = 1
    private var subscribeProduct: GoogleSubscribeProductBean? = null
    /**
     * Set by the listener just before the view model call, so onPurchaseSuccess can read the
     * product id from its JSON.
     */
    private var purchase: Purchase? = null
    private var pageId : String?= null
    private var scrollbarType : String? = null
    /**
     * Checked with "!= true", so both null and false lead to the login tips dialog.
     */
    private var fromSubGuide: Boolean? = false

    override fun initView() {
        subType = arguments?.getInt("subType", 1) ?: 1
        scrollbarType = arguments?.getString("scrollbarType")
        fromSubGuide = arguments?.getBoolean("fromSubGuide")
        pageId = getSourceId()
        // Stays null unless the host is a SubscriberOpenVipActivity, and then both views are bound
        // with null.
        subscribeProduct = (this.hostActivity as? SubscriberOpenVipActivity)?.productBean

        binding.subscribePayCenterView.setOnSubscribePayCenterViewListener(object : SubscribePayCenterView.OnSubscribePayCenterViewListener{
            override fun onContinue() {
                this@SubscriberVipFragmentV3.launchPurchase()
            }

            // The remaining overrides return fixed values: reminders off, default continue text
            // and no bottom inset.
            override val isRemindEnabled: Boolean
                get() = false

            override val reportSource: String?
                get() = this@SubscriberVipFragmentV3.pageId

            override fun reportNotifySwitch(enabled: String?) {
                // A null switch value is dropped, and any other value goes to the view model.
                enabled?.let { this@SubscriberVipFragmentV3.viewModel.tryExpireNotice(it) }
            }

            override val continueText: String?
                get() = null

            override fun getBottomInset(isPlanListShown: Boolean): Int {
                return 0
            }

            override val activity: AppCompatActivity
                get() = this@SubscriberVipFragmentV3.hostActivity!!

        })

    }

    override fun initData() {
        val isGGFree = GooglePriceFormatUtil.isFreeTrialAvailable()
        WPTLogger.error("tag", "是否有免费资格 = $isGGFree")
        // Must run before either view binds the product, since the plan list is also indexed by
        // selection position in launchPurchase and getSubscriptionToken.
        SubscriberUiUtil.ensureBasePlanList(subscribeProduct)
        binding.centerView.updateData(subscribeProduct)
        binding.subscribePayCenterView.bindProduct(subscribeProduct)
        // Observed with the fragment as lifecycle owner, so results stop arriving once it is
        // destroyed.
        viewModel.googleProductBuyBySubLiveData.observe(this) { data ->
            onPurchaseSuccess(data)
        }
    }

    override fun onDestroy() {
        try {
            binding.topView1.release()
        } catch (tr: Throwable) {
        }
        super.onDestroy()
    }


    fun restorePurchases() {
        try {
            // The loading state is cleared only in onPurchaseRestored, the restore callback.
            showLoading()
            GoogleBillingUtil.getInstance().setListener(listener)
            GoogleBillingStateUtil.restoreSubscribe { onPurchaseRestored() }
        } catch (tr: Throwable) {

        }
    }


    private fun onPurchaseSuccess(data: GoogleProductBuyBean ?) {
        val purchaseJson = purchase?.originalJson
        // Falls back to an empty id when no purchase was captured by the listener.
        val productId = if (purchaseJson != null) {
            JSONObject(purchaseJson).optString("productId")
        } else {
            ""
        }
        AppReportManager.appReportClick("1027", pageId, null, productId, data?.orderId)
        FancyToast.show(ContextHolder.getApplication(), getString(R.string.Success))
        if (fromSubGuide != true) {
            LoginTipsDialog.showDelayed()
        }
        this@SubscriberVipFragmentV3.hostActivity?.let {
            it.finish()
        }
    }

    /**
     * Lazy, so launchPurchase and restorePurchases register the same instance.
     */
    private val listener: GoogleBillingUtil.SimpleOnOnGoogleBillingListener by lazy {
        object : GoogleBillingUtil.SimpleOnOnGoogleBillingListener {
            override fun getActivity(): AppCompatActivity = hostActivity!!

            override fun onSubscriptionPurchased(purchase: Purchase) {
                this@SubscriberVipFragmentV3.purchase = purchase
                viewModel.googleProductBuyBySub(purchase)
            }

            // Prefer an offer matching both base plan and offer id, then fall back to the base plan alone.
            override fun getSubscriptionToken(list: List<ProductDetails.SubscriptionOfferDetails>?): String? {
                // For example, if position 1 holds basePlanId "m" with offerId "t", the first loop
                // returns the token of the detail matching both. Failing that, the second loop
                // returns the first detail with basePlanId "m". An out-of-range position gives a
                // null plan and a null token.
                val currentPos = binding.subscribePayCenterView.currentSelectPosition
                val selectedPlan = subscribeProduct?.basePlanIdList?.getOrNull(currentPos)
                if (selectedPlan != null && list != null) {
                    for (detail in list) {
                        if (detail.basePlanId == selectedPlan.basePlanId && detail.offerId == selectedPlan.offerId) {
                            return detail.offerToken
                        }
                    }
                }
                if (selectedPlan != null && list != null) {
                    for (detail in list) {
                        if (detail.basePlanId == selectedPlan.basePlanId) {
                            return detail.offerToken
                        }
                    }
                }
                return null
            }

            override fun getAccountId(): String? = null

            override fun getProductType(): String? = BillingClient.ProductType.SUBS

            /**
             * An owned product is treated as a restore rather than an error.
             */
            override fun onAlreadyOwned() {
                super.onAlreadyOwned()
                restorePurchases()
            }
        }
    }

    private fun onPurchaseRestored() {
        try {
            dismissLoading()
            // Only the current subscription state decides between the restored and failed toasts.
            val isSubscribed = GoogleBillingStateUtil.isSubscribed()
            if (isSubscribed) {
                FancyToast.show(ContextHolder.getApplication(), getString(R.string.app_purchase_dy_restored))
                if (fromSubGuide != true) {
                    LoginTipsDialog.showDelayed()
                }
                // Waits 200 ms so the toast and dialog get started, and the finish is skipped if
                // the fragment is destroyed first.
                runDelayedUntilDestroy(200L) { finishActivity() }
            } else {
                FancyToast.show(
                    ContextHolder.getApplication(),
                    getString(R.string.app_purchase_dy_failed)
                )
            }
        } catch (tr: Throwable) {

        }
    }

    private fun finishActivity() {
        this@SubscriberVipFragmentV3.hostActivity?.let {
            it.finish()
        }
    }

    private fun launchPurchase() {
        // A position of -1 means no plan is selected, and getOrNull then yields a null plan id for
        // the report.
        val pos = binding.subscribePayCenterView.currentSelectPosition
        val planId =
            subscribeProduct?.basePlanIdList?.getOrNull(pos)?.basePlanId
        AppReportManager
            .appReportClick("1024", pageId, null, planId)
        // The click is reported even when no purchase is started here.
        if (pos != -1 && subscribeProduct != null) {
            (this.hostActivity as? SubscriberOpenVipActivity)?.markPurchased()
            // The listener has to be registered before the launch, because the billing flow asks
            // it for the activity, product type and offer token.
            GoogleBillingUtil.getInstance().setListener(listener)
            GoogleBillingUtil.getInstance()
                .launchPurchaseById(subscribeProduct?.productId)
        }
    }
}
