// Stand-in for the PayPal Android SDK (com.paypal.android:paypal-web-payments), which is not served here.
package com.paypal.android.paypalwebpayments

/** An approved web checkout. */
data class PayPalWebCheckoutResult(
    val orderId: String?,
    val payerId: String?,
)
