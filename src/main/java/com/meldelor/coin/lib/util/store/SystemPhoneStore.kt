/*
 * Reads the installed app's version name once and checks the phone's ABIs.
 */
package com.meldelor.coin.lib.util.store

import android.os.Build
import com.meldelor.coin.lib.util.ContextHolder

/**
 * Facts about the app install and the phone.
 */
object SystemPhoneStore {

    /** The app's versionName, or "" when it cannot be read. */
    val versionName: String by lazy {
        // Runs on first access, and the result, including "" after a failure, is kept for the life
        // of the process.
        runCatching {
            val context = ContextHolder.getContext()
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: ""
    }

    /**
     * True when the phone has an ARM ABI, which the native detection libraries loaded by the
     * lazy start-up need.
     */
    @JvmStatic
    fun isSupported(): Boolean {
        // True if any supported ABI is 64- or 32-bit ARM, so a phone that lists x86 alongside an
        // ARM ABI also passes.
        return Build.SUPPORTED_ABIS.any { it == "arm64-v8a" || it == "armeabi-v7a" }
    }
}
