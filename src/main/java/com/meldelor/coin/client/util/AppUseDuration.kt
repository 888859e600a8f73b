/*
 * Keeps a running total of foreground time. An observer registered through listenerAppDuration
 * stamps the start of each foreground session and, on each move to background, adds that session's
 * length to a total that is loaded lazily from the default LocalStore and written back to it.
 */
package com.meldelor.coin.client.util

import android.os.SystemClock
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.AppBackgroundUtil

/**
 * 当前app使用时长
 */
object AppUseDuration {
    private var sessionStartMillis: Long = 0
    /**
     * Null means the stored total has not been read yet.
     */
    private var totalDurationMillis: Long? = null

    private fun ensureDurationLoaded() {
        if (totalDurationMillis == null) {
            // If the read throws, the total stays null, so the next background event tries the
            // read again.
            runCatching {
                totalDurationMillis = LocalStore.defaultStore.getLong("sp_app_usage_duration", 0L)
            }
        }
    }

    fun listenerAppDuration() {
        AppBackgroundUtil.addObserver(object : AppBackgroundUtil.Observer {
            override fun onChange(inBackground: Boolean) {
                if (inBackground) {
                    val duration = SystemClock.elapsedRealtime() - sessionStartMillis
                    ensureDurationLoaded()
                    // For example, a stored total of 10000 ms plus a 5000 ms session gives 15000
                    // ms.
                    totalDurationMillis = duration + (totalDurationMillis ?: 0L)
                    runCatching { LocalStore.defaultStore.putLong("sp_app_usage_duration", totalDurationMillis!!) }
                } else {
                    sessionStartMillis = SystemClock.elapsedRealtime()
                }
            }
        })
    }
}
