// Stand-in for the PayPal Android SDK (com.paypal.android:core-payments), which is not served here.
package com.paypal.android.corepayments

/** An error reported by a PayPal client. */
open class PayPalSDKError @JvmOverloads constructor(
    val code: Int,
    val errorDescription: String,
    val correlationId: String? = null,
    reason: Exception? = null,
) : Exception("PayPalSDKError: $errorDescription (code: $code)", reason)
