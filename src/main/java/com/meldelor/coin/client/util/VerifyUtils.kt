package com.meldelor.coin.client.util

import android.util.Patterns

object VerifyUtils {

    /**
     * True for a non-blank address of the usual form name@host.tld.
     */
    fun isValidEmail(email: String?): Boolean {
        if (email.isNullOrBlank()) return false
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }
}
