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
import com.meldelor.coin.extensions.updatePadding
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

    override fun initViews() {
        AppReportManager.reportPageView("1034")
        productId = intent?.getStringExtra("productId")
        retainPlan = intent?.getParcelableExtra("retainSubscription")
        // Both extras are required; start() already refuses to launch without them, and this guard
        // also covers other callers or a restored intent missing either one.
        if (retainPlan == null || productId == null) {
            finish()
            return
        }
        // The day labels depend on the trial length: a 3-day trial shows days 1–2 and 3, any other
        // plan shows days 1–6 and 7.
        if (retainPlan?.is3DaysFree() == true) {
            getBinding().tv2.text = getString(R.string.Day_1_Day_2, "1", "2")
            getBinding().tv3.text = getString(R.string.Day_3, "3")
            getBinding().tvSubscriberContent.text = getString(R.string.Try_it_free_for_3_days, "3")
        } else {
            getBinding().tv2.text = getString(R.string.Day_1_Day_2, "1", "6")
            getBinding().tv3.text = getString(R.string.Day_3, "7")
            getBinding().tvSubscriberContent.text = getString(R.string.Try_it_free_for_3_days, "7")
        }

        getBinding().tvSubscriberTip.text = String.format(
            getString(R.string.Then_year_cancel_anytime),
            "$29.99"
        )

        getBinding().tvCancel.onClick {
            finish()
        }

        getBinding().tvRestore.onClick {
            // Restore only queries subscription purchases and shows a success toast when they come
            // back; the returned list is not inspected.
            GoogleBillingUtil.getInstance().queryPurchases(BillingClient.ProductType.SUBS, object : GoogleBillingUtil.OnQueryPurchasesListener {
                override fun onPurchasesRestored(purchases: MutableList<Purchase>?) {
                    FancyToast.showWithIcon(ContextHolder.getContext(),
                        R.drawable.ic_toast_success, getString(R.string.Subscription_Restored))
                }

                override fun onServiceConnectionFailed() {
                    FancyToast.showText(ContextHolder.getContext(), getString(R.string.google_service_connection_failed))
                }
            })
        }

        // Throttled to 1500 ms so repeated taps do not start several purchase flows at once.
        getBinding().tvSubscriberContinue.onClickThrottle(1500) {
            launchPurchase()
        }
    }

    override fun initObserver() {
        getViewModel().getBuyResultLiveData().observe(this) {
            // The product id reported with the event is read from the Google Play purchase JSON,
            // not from the intent extra, so it reflects what was actually bought. If no purchase
            // was recorded, or the JSON lacks the key, an empty string is reported.
            val realProductId = pendingPurchase?.originalJson
                ?.let { json -> JSONObject(json).optString("productId") }
                ?: ""
            AppReportManager.reportEvent("1027", sourceId, productId = realProductId, orderId = it?.orderId)
            // The subscribed flag is set locally before the shared billing state is refreshed.
            GoogleBillingStateUtil.setSubscribed(true)
            GoogleBillingStateUtil.refreshState()
            FancyToast.showWithIcon(
                ContextHolder.getContext(),
                R.drawable.ic_toast_success,
                "Subscribed"
            )
            finish()
        }
    }

    private val listener by lazy {
        object : GoogleBillingUtil.SimpleOnOnGoogleBillingListener {

            override fun onPurchaseCompleted(purchase: Purchase) {
                // The purchase is kept here so the buy-result observer can read its product id
                // after the view model verifies it.
                pendingPurchase = purchase
                getViewModel().verifyPurchase(purchase)
            }

            /**
             * Purchases launch from the current activity rather than always from this one.
             */
            override fun getActivity(): AppCompatActivity = getCurrentActivity()

            override fun getProductType(): String? = null

            override fun getSubscriptionType(): String = BillingClient.ProductType.SUBS

            /**
             * Picks the offer token for the purchase flow: an offer matching both basePlanId and
             * offerId of retainPlan wins, otherwise the first offer on the same base plan,
             * otherwise null. Returning null when offers is null or empty leaves the choice to
             * GoogleBillingUtil.
             */
            override fun findOfferToken(offers: List<ProductDetails.SubscriptionOfferDetails>?): String? {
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
        AppReportManager.reportEvent("1024", sourceId, productId = retainPlan?.basePlanId)
        productId?.let {
            if (ObjectUtils.isNotEmpty(it)) {
                // The listener is set before every purchase call so this screen, not an earlier
                // one, gets the callbacks. Nothing is launched when productId is null or empty.
                GoogleBillingUtil.getInstance().setBillingListener(listener)
                GoogleBillingUtil.getInstance().purchase(it)
            }
        }
    }

    companion object {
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
        StatusBarUtil.setTransparentStatusBar(this)
        // Top padding equal to the status bar height keeps the cancel and restore buttons below
        // the transparent status bar.
        getBinding().tvCancel.updatePadding(
            (4).dp,
            StatusBarUtil.getStatusBarHeight(this),
            0,
            0
        )
        getBinding().tvRestore.updatePadding(
            (4).dp,
            StatusBarUtil.getStatusBarHeight(this),
            0,
            0
        )
        EdgeToEdgeUtil.enableEdgeToEdge(this, true)
    }
}
