// Stand-in for the PayPal Android SDK (com.paypal.android:core-payments), which is not served here.
package com.paypal.android.corepayments

/** The client id and environment every PayPal client is built with. */
data class CoreConfig @JvmOverloads constructor(
    val clientId: String,
    val environment: Environment = Environment.SANDBOX,
)
