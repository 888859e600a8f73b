// Stand-in for Stripe Android (com.stripe:stripe-android), which is not served here.
package com.stripe.android.paymentsheet

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
