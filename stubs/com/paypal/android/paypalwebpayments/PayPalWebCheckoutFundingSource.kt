// Stand-in for the PayPal Android SDK (com.paypal.android:paypal-web-payments), which is not served here.
package com.paypal.android.paypalwebpayments

/** How the buyer pays in the PayPal web checkout. */
enum class PayPalWebCheckoutFundingSource(val value: String) {
    PAYPAL("paypal"),
    PAY_LATER("paylater"),
    PAYPAL_CREDIT("credit"),
}
