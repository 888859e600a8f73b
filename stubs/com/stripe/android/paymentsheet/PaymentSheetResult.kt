// Stand-in for Stripe Android (com.stripe:stripe-android), which is not served here.
package com.stripe.android.paymentsheet

/** How a payment sheet ended. */
sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult() {
        override fun toString(): String = "Completed"
    }

    object Canceled : PaymentSheetResult() {
        override fun toString(): String = "Canceled"
    }

    data class Failed(val error: Throwable) : PaymentSheetResult()
}
