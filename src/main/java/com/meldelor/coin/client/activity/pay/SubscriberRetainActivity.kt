/*
 * A subscription retention screen that reads a product id and a base-plan offer from its launching
 * intent, fills its trial texts from that plan, and lets the user restore or buy. Continue
 * registers a listener on the GoogleBillingUtil instance and launches the purchase. The listener
 * picks an offer token for the plan, keeps the returned Purchase and passes it to the view model.
 * When the view model's subscription LiveData emits, the screen reports the order, marks the user
 * subscribed, shows a toast and closes.
 */
package com.meldelor.coin.client.activity.pay

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivitySubsciriberRetainBinding
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.extensions.onClickThrottle
import androidx.core.view.updatePadding
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeBasePlanBean
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import org.json.JSONObject

class SubscriberRetainActivity : BaseActivity<CoinPayViewModel, ActivitySubsciriberRetainBinding>() {

    private var productId: String? = null
    private var retainPlan: GoogleSubscribeBasePlanBean? = null
    private var pendingPurchase: Purchase? = null

    override fun initView() {
        AppReportManager.appReportVisit("1034")
        productId = intent?.getStringExtra("productId")
        retainPlan = intent?.getParcelableExtra("retainSubscription")
        // Both extras are required, so if either is missing the screen closes before any view is
        // filled; start never launches without them.
        if (retainPlan == null || productId == null) {
            finish()
            return
        }
        // When is3DaysFree() is true, the labels read days 1–2 and 3 with a 3-day trial; otherwise
        // they read days 1–6 and 7 with a 7-day trial.
        if (retainPlan?.is3DaysFree() == true) {
            binding.tv2.text = getString(R.string.Day_1_Day_2, "1", "2")
            binding.tv3.text = getString(R.string.Day_3, "3")
            binding.tvSubscriberContent.text = getString(R.string.Try_it_free_for_3_days, "3")
        } else {
            binding.tv2.text = getString(R.string.Day_1_Day_2, "1", "6")
            binding.tv3.text = getString(R.string.Day_3, "7")
            binding.tvSubscriberContent.text = getString(R.string.Try_it_free_for_3_days, "7")
        }

        binding.tvSubscriberTip.text = String.format(
            getString(R.string.Then_year_cancel_anytime),
            "$29.99"
        )

        binding.tvCancel.onClick {
            finish()
        }

        binding.tvRestore.onClick {
            // The success toast shows on any purchases result, including null or an empty list;
            // only onNotReady shows the failure toast.
            GoogleBillingUtil.getInstance().queryPurchases(BillingClient.ProductType.SUBS, object : GoogleBillingUtil.OnQueryPurchasesListener {
                override fun onPurchasesResult(purchases: MutableList<Purchase>?) {
                    FancyToast.showIconToast(ContextHolder.getContext(),
                        R.drawable.ic_toast_success, getString(R.string.Subscription_Restored))
                }

                override fun onNotReady() {
                    FancyToast.show(ContextHolder.getContext(), getString(R.string.google_service_connection_failed))
                }
            })
        }

        binding.tvSubscriberContinue.onClickThrottle(1500) {
            launchPurchase()
        }
    }

    override fun initData() {
        // Emits after the listener hands a purchase to googleProductBuyBySub. The reported product
        // id is parsed from the stored purchase's original JSON, and optString gives an empty
        // string when the field is absent; with no stored purchase the elvis operator also gives
        // an empty string.
        viewModel.googleProductBuyBySubLiveData.observe(this) {
            val realProductId = pendingPurchase?.originalJson
                ?.let { json -> JSONObject(json).optString("productId") }
                ?: ""
            AppReportManager.appReportOther("1027", sourceId, extendParams = mutableMapOf("productId" to realProductId, "orderId" to it?.orderId))
            // The local subscribed flag is set before the refresh is requested.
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

    /**
     * Built once on first use and reused for every purchase attempt on this screen, and
     * launchPurchase registers it again before each launch.
     */
    private val listener by lazy {
        object : GoogleBillingUtil.SimpleOnOnGoogleBillingListener {

            override fun onSubscriptionPurchased(purchase: Purchase) {
                // Stored before the view-model call so that initData can read its original JSON
                // when the result arrives.
                pendingPurchase = purchase
                viewModel.googleProductBuyBySub(purchase)
            }

            /**
             * Purchases launch from this screen.
             */
            override fun getActivity(): AppCompatActivity = context2

            override fun getProductType(): String = BillingClient.ProductType.SUBS

            /**
             * With a plan of basePlanId "yearly" and offerId "retain", and offers [yearly/none,
             * yearly/retain], the first loop returns the second token. Without an exact match, the
             * second loop returns the first "yearly" offer. It returns null when no offer shares
             * the base plan, when offers is null, or when retainPlan is null.
             */
            override fun getSubscriptionToken(offers: List<ProductDetails.SubscriptionOfferDetails>?): String? {
                // Prefer the offer matching both base plan and offer id
                if (retainPlan != null && offers != null) {
                    for (offer in offers) {
                        if (offer.basePlanId == retainPlan?.basePlanId &&
                            offer.offerId == retainPlan?.offerId
                        ) {
                            return offer.offerToken
                        }
                    }
                }

                // Fall back to any offer of the same base plan
                if (retainPlan != null && offers != null) {
                    for (offer in offers) {
                        if (offer.basePlanId == retainPlan?.basePlanId) {
                            return offer.offerToken
                        }
                    }
                }

                return null
            }
        }
    }

    private fun launchPurchase() {
        // The base plan id is reported under the key productId, while the purchase itself launches
        // by the intent's product id.
        AppReportManager.appReportOther("1024", sourceId, extendParams = mutableMapOf("productId" to retainPlan?.basePlanId))
        productId?.let {
            // The purchase launches only for a non-empty product id.
            if (ObjectUtils.isNotEmpty(it)) {
                GoogleBillingUtil.getInstance().setListener(listener)
                GoogleBillingUtil.getInstance().launchPurchaseById(it)
            }
        }
    }

    companion object {
        /**
         * Returns without starting anything if either argument is null, matching the checks in
         * initView. The enter animation applies only when the context is an AppCompatActivity.
         */
        fun start(context: Context, productId: String?, subscription: GoogleSubscribeBasePlanBean?) {
            context?.let {
                if (productId == null) return
                if (subscription == null) return
                val intent = Intent(it, SubscriberRetainActivity::class.java)
                intent.putExtra("productId", productId)
                intent.putExtra("retainSubscription", subscription)
                it.startActivity(intent)
                (it as? AppCompatActivity)?.overridePendingTransition(R.anim.dialog_enter, 0)
            }
        }
    }

    override fun initStatusBar() {
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        // Cancel and restore get top padding equal to the status bar height, so they sit below the
        // transparent status bar in the edge-to-edge layout.
        binding.tvCancel.updatePadding(
            (4).dp,
            StatusBarUtil.getStatusBarHeight(this),
            0,
            0
        )
        binding.tvRestore.updatePadding(
            (4).dp,
            StatusBarUtil.getStatusBarHeight(this),
            0,
            0
        )
        EdgeToEdgeUtil.applyToActivity(this, true)
    }
}
