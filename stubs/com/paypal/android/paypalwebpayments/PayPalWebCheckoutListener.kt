// Stand-in for the PayPal Android SDK (com.paypal.android:paypal-web-payments), which is not served here.
package com.paypal.android.paypalwebpayments

import com.paypal.android.corepayments.PayPalSDKError

/** The outcome of [PayPalWebCheckoutClient.start]. */
interface PayPalWebCheckoutListener {
    fun onPayPalWebSuccess(result: PayPalWebCheckoutResult)
    fun onPayPalWebFailure(error: PayPalSDKError)
    fun onPayPalWebCanceled()
}
