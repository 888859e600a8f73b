// Stand-in for the PayPal Android SDK (com.paypal.android:paypal-web-payments), which is not served here.
package com.paypal.android.paypalwebpayments

/** Asks the web checkout to approve the order [orderId]. */
data class PayPalWebCheckoutRequest @JvmOverloads constructor(
    val orderId: String,
    val fundingSource: PayPalWebCheckoutFundingSource = PayPalWebCheckoutFundingSource.PAYPAL,
)
