/*
 * Launches EmptyPayPalActivity for an order and turns its result into calls on an
 * OnPaypalCallback. launchPayPal starts the activity with request code 123, and handleResult maps
 * the returned payResult extra to onSuccess, onFailure or onCancel. The callback must be set
 * through setOnPaypalCallback before the result arrives; if it is still null, the result is
 * dropped.
 */
package com.meldelor.coin.lib.paypal.utils

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.meldelor.coin.extensions.ActivityResult
import com.meldelor.coin.extensions.launchActivityForResult
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.paypal.activity.EmptyPayPalActivity

class PaypalPayUtil {


    fun launchPayPal(activity: AppCompatActivity,orderId :String) {
        val intent = Intent(activity, EmptyPayPalActivity::class.java)
        intent.putExtra("orderId", orderId)
        // The lambda captures this util, so whichever callback is set on it when the result comes
        // back is the one notified, not the one set at launch.
        activity.launchActivityForResult(intent, 123, callback = { handleResult(this, it) })
    }

    private fun handleResult(paypalPayUtil :PaypalPayUtil,result: ActivityResult) {
        // A different result code or request code is ignored. A missing payResult, or any value
        // other than "0", "1" or "2", also calls nothing.
        if (result.resultCode == Activity.RESULT_OK && result.requestCode == 123) {
            val payResult = result.intent?.getStringExtra("payResult")
            WPTLogger.error("tag", "业务收到PayPal支付回调 $payResult")
            payResult?.let {
                when (it) {
                    "2" -> paypalPayUtil.callback?.onSuccess()
                    "1" -> paypalPayUtil.callback?.onFailure()
                    "0" -> paypalPayUtil.callback?.onCancel()
                }
            }
        }
    }



    private var callback: OnPaypalCallback? = null

    fun setOnPaypalCallback(callback: OnPaypalCallback?) {
        this.callback = callback
    }

    interface OnPaypalCallback {
        fun onSuccess()
        fun onCancel()
        fun onFailure()
    }


    companion object {
        /** The activity-result handler of launchPayPal, for the given util. */
        @JvmStatic
        fun handleActivityResult(paypalPayUtil: PaypalPayUtil, result: ActivityResult) =
            paypalPayUtil.handleResult(paypalPayUtil, result)
    }
}
