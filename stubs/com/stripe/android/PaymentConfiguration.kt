// Stand-in for Stripe Android (com.stripe:stripe-android), which is not served here.
package com.stripe.android

import android.content.Context

/** Holds the publishable key that the payment screens use. */
class PaymentConfiguration private constructor(
    val publishableKey: String,
    val stripeAccountId: String?,
) {
    companion object {
        @Volatile
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        @JvmOverloads
        fun init(context: Context, publishableKey: String, stripeAccountId: String? = null) {
            // Kept in memory only; the real init also persists the key, so getInstance still works
            // after a process restart.
            instance = PaymentConfiguration(publishableKey, stripeAccountId)
        }

        /** The configuration set by [init]; throws when [init] has not run. */
        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration =
            instance ?: throw IllegalStateException(
                "PaymentConfiguration was not initialized. Call PaymentConfiguration.init()."
            )

        internal fun isInitialized(): Boolean = instance != null
    }
}
