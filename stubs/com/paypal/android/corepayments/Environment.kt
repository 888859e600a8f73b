// Stand-in for the PayPal Android SDK (com.paypal.android:core-payments), which is not served here.
package com.paypal.android.corepayments

/** Which PayPal servers a client talks to. */
enum class Environment(val url: String) {
    LIVE("https://api-m.paypal.com"),
    SANDBOX("https://api-m.sandbox.paypal.com"),
}
