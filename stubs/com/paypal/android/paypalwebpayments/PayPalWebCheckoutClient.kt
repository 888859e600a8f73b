// Stand-in for the PayPal Android SDK (com.paypal.android:paypal-web-payments), which is not served here.
package com.paypal.android.paypalwebpayments

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.paypal.android.corepayments.CoreConfig
import com.paypal.android.corepayments.PayPalSDKError

/**
 * Runs PayPal's web checkout for an order. PayPal's checkout cannot be reached from this build,
 * so [start] never approves an order: the listener hears [PayPalWebCheckoutListener.onPayPalWebFailure].
 */
class PayPalWebCheckoutClient(
    private val activity: FragmentActivity,
    private val configuration: CoreConfig,
    private val urlScheme: String,
) {
    var listener: PayPalWebCheckoutListener? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    fun start(request: PayPalWebCheckoutRequest) {
        // The real client opens PayPal's checkout in a browser here; this stub posts a failure
        // instead, with fixed codes 0 and 1.
        val error = if (request.orderId.isBlank()) {
            PayPalSDKError(0, "An order id is required.")
        } else {
            PayPalSDKError(1, "PayPal web checkout is not available in this build.")
        }
        mainHandler.post {
            if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                listener?.onPayPalWebFailure(error)
            }
        }
    }

    /** Stops all callbacks; call when the activity ends. */
    fun removeObservers() {
        listener = null
        mainHandler.removeCallbacksAndMessages(null)
    }
}
