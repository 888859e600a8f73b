// Stand-in for Stripe Android (com.stripe:stripe-android), which is not served here.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.stripe.android.PaymentConfiguration

/**
 * Stripe's payment screen. Stripe's service cannot be reached from this build, so presenting the
 * sheet never takes a payment: the callback receives [PaymentSheetResult.Failed].
 */
class PaymentSheet(
    private val activity: ComponentActivity,
    private val callback: PaymentSheetResultCallback,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Presents the sheet for a PaymentIntent; the outcome arrives through the callback. */
    @JvmOverloads
    fun presentWithPaymentIntent(
        paymentIntentClientSecret: String,
        configuration: Configuration? = null,
    ) {
        // The configuration argument is ignored here; the real sheet uses it, for example for the
        // merchant name it shows.
        val error = when {
            !PaymentConfiguration.isInitialized() -> IllegalStateException(
                "PaymentConfiguration was not initialized. Call PaymentConfiguration.init()."
            )
            paymentIntentClientSecret.isBlank() -> IllegalArgumentException(
                "The PaymentIntent client_secret cannot be an empty string."
            )
            else -> UnsupportedOperationException("Stripe payments are not available in this build.")
        }
        mainHandler.post {
            if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                callback.onPaymentSheetResult(PaymentSheetResult.Failed(error))
            }
        }
    }

    data class Configuration(
        val merchantDisplayName: String,
    )

    data class CustomerConfiguration(
        val id: String,
        val ephemeralKeySecret: String,
    )

    data class BillingDetails(
        val address: Address? = null,
    )

    data class Address(
        val country: String? = null,
    )

    data class GooglePayConfiguration(
        val environment: Environment,
        val countryCode: String,
    ) {
        enum class Environment {
            Production,
            Test,
        }
    }
}
