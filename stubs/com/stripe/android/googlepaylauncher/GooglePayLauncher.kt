// Stand-in for Stripe Android (com.stripe:stripe-android), which is not served here.
package com.stripe.android.googlepaylauncher

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle

/**
 * Pays a PaymentIntent with Google Pay through Stripe. Google Pay is not available in this build,
 * so the ready callback reports false, and a payment presented anyway fails.
 */
class GooglePayLauncher(
    private val activity: ComponentActivity,
    private val config: Config,
    private val readyCallback: ReadyCallback,
    private val resultCallback: ResultCallback,
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val isReady = false

    init {
        mainHandler.post {
            if (isAlive()) {
                readyCallback.onReady(isReady)
            }
        }
    }

    private fun isAlive() = activity.lifecycle.currentState != Lifecycle.State.DESTROYED

    fun presentForPaymentIntent(clientSecret: String) {
        // The real launcher throws this IllegalStateException at once when not ready; this stub
        // instead delivers it later as Result.Failed through the result callback.
        val error = if (!isReady) {
            IllegalStateException("presentForPaymentIntent() may only be called when Google Pay is available.")
        } else {
            UnsupportedOperationException("Google Pay is not available in this build.")
        }
        mainHandler.post {
            if (isAlive()) {
                resultCallback.onResult(Result.Failed(error))
            }
        }
    }

    data class Config @JvmOverloads constructor(
        val environment: GooglePayEnvironment,
        val merchantCountryCode: String,
        val merchantName: String,
        var isEmailRequired: Boolean = false,
        var billingAddressConfig: BillingAddressConfig = BillingAddressConfig(),
        var existingPaymentMethodRequired: Boolean = true,
    )

    data class BillingAddressConfig @JvmOverloads constructor(
        val isRequired: Boolean = false,
        val format: Format = Format.Min,
        val isPhoneNumberRequired: Boolean = false,
    ) {
        enum class Format {
            Min,
            Full,
        }
    }

    sealed class Result {
        object Completed : Result() {
            override fun toString(): String = "Completed"
        }

        object Canceled : Result() {
            override fun toString(): String = "Canceled"
        }

        data class Failed(val error: Throwable) : Result()
    }

    fun interface ReadyCallback {
        fun onReady(isReady: Boolean)
    }

    fun interface ResultCallback {
        fun onResult(result: Result)
    }
}
