/*
 * Wraps Stripe's GooglePayLauncher for one activity. init() stores the listener, configures Stripe
 * with the key from CoinConfigStore and builds the launcher, whose ready and result callbacks
 * return through the private handlers here. Each result type maps to one listener method, and
 * failures are logged as well. confirmPayment() does nothing until the ready handler has stored
 * true, so init() has to run first and Google Pay must report itself ready.
 */
package com.meldelor.coin.lib.stripe

import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.stripe.android.PaymentConfiguration
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher

class StripeGooglePayUtil {
    /**
     * Starts false and changes only through onGooglePayReady, the launcher's ready callback.
     */
    private var ready:Boolean =false
    private var launcher: GooglePayLauncher?=null
    private var tag = "stripe"
    private var listener: OnStripeGooglePayListener? = null

    private fun onGooglePayReady(ready:Boolean) {
        this.ready=ready
        WPTLogger.error("tag","stripe google 支付是否准备就绪 $ready")
        listener?.onReady(ready)
    }

    private fun onGooglePayResult(result: GooglePayLauncher.Result) {
        WPTLogger.error("tag","google 支付结果回调 $result")
        when(result){
            is GooglePayLauncher.Result.Completed -> {
                listener?.onCompleted()
            }
            is GooglePayLauncher.Result.Canceled -> {
                listener?.onCanceled()
            }
            is GooglePayLauncher.Result.Failed -> {
                WPTLogger.error(tag, "支付结果 = Error: ${result.error}")
                listener?.onFailed()
            }
        }
    }


    fun init(activity: AppCompatActivity,listener: OnStripeGooglePayListener?){
        this.listener=listener
        PaymentConfiguration.init(ContextHolder.get(), CoinConfigStore.getStripePayAppId())
        // Building the launcher registers an activity-result callback on the activity, so under
        // the AndroidX Activity Result rules this must happen before the activity is STARTED.
        // Debug mode selects the Test environment.
        launcher = GooglePayLauncher(activity,
            GooglePayLauncher.Config(
                environment = if (ConfigCenter.instance.isDebugMode()) GooglePayEnvironment.Test else GooglePayEnvironment.Production,
                merchantCountryCode = "HK",
                merchantName = "SampleMerchant",
                isEmailRequired = false,
                billingAddressConfig = GooglePayLauncher.BillingAddressConfig(
                    isRequired = true,
                    GooglePayLauncher.BillingAddressConfig.Format.Full,
                    isPhoneNumberRequired = false
                ),
                existingPaymentMethodRequired = false
            ),
            readyCallback = ::onGooglePayReady,
            resultCallback = ::onGooglePayResult
        )
    }

    fun confirmPayment(clientSecret:String){
        // Without a true ready report, or before init() has built a launcher, the payment is
        // dropped with no listener call.
        if (!ready) return
        launcher?.presentForPaymentIntent(clientSecret)
    }

    interface OnStripeGooglePayListener{
        fun onCompleted()
        fun onReady(isReady: Boolean)
        fun onFailed()
        fun onCanceled()
    }



}
