/*
 * Presents Stripe's PaymentSheet for a payment intent and forwards the outcome. init() creates the
 * sheet for the activity with handleResult as its callback; presentPaymentSheet() called before it
 * finds a null sheet and shows nothing. Each presentation first configures Stripe with the key
 * from CoinConfigStore, then returns early for a null or empty client secret. handleResult logs
 * each result and maps Canceled, Failed and Completed to the matching listener method.
 */
package com.meldelor.coin.lib.stripe

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult

class StripePayUtil(private val activity: AppCompatActivity) {
    private var tag = "stripe"
    private var paymentSheet: PaymentSheet? = null
    private var listener: OnStripePayListener? = null


    private fun handleResult(paymentSheetResult: PaymentSheetResult) {
        WPTLogger.error(tag, "onPaymentSheetResult = $paymentSheetResult")
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> {
                WPTLogger.error(tag, "支付结果 = Canceled")
                listener?.onCanceled()
            }
            is PaymentSheetResult.Failed -> {
                WPTLogger.error(tag, "支付结果 = Error: ${paymentSheetResult.error}")
                listener?.onFailed()
            }
            is PaymentSheetResult.Completed -> {
                WPTLogger.error(tag, "支付结果 = Completed")
                listener?.onCompleted()
            }
        }
    }

    fun init(listener: OnStripePayListener?){
        this.listener=listener
        // Creating the sheet registers an activity-result callback on the activity, so init() must
        // run before the activity is STARTED.
        paymentSheet = PaymentSheet(
            activity = activity,
            callback = { handleResult(it) }
        )
    }

    fun presentPaymentSheet(clientSecret: String?) {
        // This runs before the secret checks, so even a call that returns early still sets the
        // Stripe configuration.
        PaymentConfiguration.init(
            ContextHolder.get(),
            CoinConfigStore.getStripePayAppId()
        )
        // A null or empty secret returns without any listener callback, so the caller never hears
        // a result for that attempt.
        if (clientSecret==null) return
        if (ObjectUtils.isEmpty(clientSecret)) return


       val customerConfig = PaymentSheet.CustomerConfiguration(
           id="customer",
           ephemeralKeySecret="ephemeralKey"
        )
        val billingDetails= PaymentSheet.BillingDetails(
            address = PaymentSheet.Address(
                country = "US"
            )
        )
        val environment = if (ConfigCenter.instance.isDebugMode()) PaymentSheet.GooglePayConfiguration.Environment.Production else PaymentSheet.GooglePayConfiguration.Environment.Production

        // Only the merchant display name is passed. The outcome arrives later through
        // handleResult, not as a return value.
        paymentSheet?.presentWithPaymentIntent(
            paymentIntentClientSecret = clientSecret,
            configuration = PaymentSheet.Configuration(
                merchantDisplayName = "SampleMerchant"
            )
        )
    }


    interface OnStripePayListener{
        fun onCompleted()
        fun onCanceled()
        fun onFailed()
    }
}
