// Stand-in for Stripe Android (com.stripe:stripe-android), which is not served here.
package com.stripe.android.googlepaylauncher

enum class GooglePayEnvironment {
    Production,
    Test,
}
