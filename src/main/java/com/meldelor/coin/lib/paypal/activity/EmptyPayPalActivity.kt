/*
 * Hosts a PayPal web checkout for one order and reports the outcome back as an activity result.
 * onCreate reads the order id from the launching intent, and onResume starts checkout once after a
 * short delay. startCheckout builds a PayPal client whose listener turns success, failure or
 * cancel into a payResult extra of "2", "1" or "0". Every outcome finishes the activity with
 * result code -1 (Activity.RESULT_OK) and no exit animation, so the caller has to read the outcome
 * from the extra, not from the result code. The client's observers are removed in onDestroy.
 */
package com.meldelor.coin.lib.paypal.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.ServerMode
import com.meldelor.coin.lib.logger.WPTLogger
import com.paypal.android.corepayments.CoreConfig
import com.paypal.android.corepayments.Environment
import com.paypal.android.corepayments.PayPalSDKError
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutFundingSource
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutListener
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutRequest
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutResult

class EmptyPayPalActivity : AppCompatActivity() {

    // 参数相关
    private var orderId:String? = null

    // 标志位，是否尚未发起支付
    private var shouldStart = true

    // PayPal SDK 提供的客户端
    private var paypalClient: PayPalWebCheckoutClient? = null

    /**
     * Returns without doing anything on a null order id. The environment follows ConfigCenter:
     * LIVE when the server mode is ONLINE, SANDBOX for any other mode.
     */
    private fun startCheckout(activity: AppCompatActivity,orderId :String?) {
        if (orderId == null) {
            return
        }
        val coreConfig: CoreConfig = if (ConfigCenter.instance.getServerMode() == ServerMode.ONLINE) {
            CoreConfig(
                orderId,
                environment = Environment.LIVE
            )
        } else {
            CoreConfig(orderId, Environment.SANDBOX)
        }
        // The client is built only on the first call and then reused, so a later call only
        // replaces its listener and starts a new request.
        if (paypalClient == null) {
            paypalClient = PayPalWebCheckoutClient(
                activity,
                coreConfig,
                "com.example.coin.paypal",
            )
        }
        paypalClient?.listener = object : PayPalWebCheckoutListener {
            override fun onPayPalWebSuccess(result: PayPalWebCheckoutResult) {
                WPTLogger.error("tag", "EmptyPayPalActivity -> onPayPalWebSuccess  result = $result")
                val intent = Intent()
                intent.putExtra("payResult", "2")
                // -1 is Activity.RESULT_OK, the only code PaypalPayUtil.handleResult accepts, so
                // success, failure and cancel differ only in the payResult extra.
                setResult(-1, intent)
                finish()
                // Passing 0 for both animations closes the activity without a visible transition,
                // and the failure and cancel branches do the same.
                overridePendingTransition(0,0)
            }

            override fun onPayPalWebFailure(error: PayPalSDKError) {
                WPTLogger.error("tag", "EmptyPayPalActivity -> onPayPalWebFailure = $error")
                val intent = Intent()
                intent.putExtra("payResult", "1")
                setResult(-1, intent)
                finish()
                overridePendingTransition(0,0)
            }

            override fun onPayPalWebCanceled() {
                WPTLogger.error("tag", "EmptyPayPalActivity -> onPayPalWebCanceled")
                val intent = Intent()
                intent.putExtra("payResult", "0")
                setResult(-1, intent)
                finish()
                overridePendingTransition(0,0)
            }
        }
        // Starts the web checkout for the order with PayPal as the funding source; the outcome
        // arrives later through the listener set above.
        paypalClient?.start(PayPalWebCheckoutRequest(orderId, PayPalWebCheckoutFundingSource.PAYPAL))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orderId is read only here, so an intent delivered later through onNewIntent does not
        // change which order is paid.
        orderId = intent?.getStringExtra("orderId")
        Log.e("tag", "paypal支付 orderId = $orderId")
        com.blankj.utilcode.util.ScreenUtils.setPortrait(this)
    }

    override fun onDestroy() {
        // Detaches the client's observers before the activity itself is destroyed.
        paypalClient?.removeObservers()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return the newly delivered
        // intent instead of the launch intent.
        this.intent = intent
        WPTLogger.error("tag","paypal 支付回调 onNewIntent: -------------------")
    }

    override fun onResume() {
        super.onResume()
        // shouldStart is cleared before scheduling, so checkout starts once even though onResume
        // runs again each time the activity resumes, for example after returning from the web
        // checkout; a null or empty orderId never starts it.
        if (shouldStart && ObjectUtils.isNotEmpty(orderId)) {
            shouldStart = false
            // The start is deferred through runDelayedUntilDestroy rather than run directly inside
            // onResume.
            this.runDelayedUntilDestroy(100) { startCheckout(this@EmptyPayPalActivity, orderId) }
        }
    }

    companion object {
        /** Body of the delayed checkout start scheduled in onResume, for the captured activity. */
        @JvmStatic
        fun provideValue(activity: EmptyPayPalActivity) = activity.startCheckout(activity, activity.orderId)
    }
}
