/*
 * Estimates the current server time from the last value set plus the device's elapsed time since
 * then.
 */
package com.meldelor.coin.lib.util.serverTime

import android.os.SystemClock

/**
 * Keeps the server clock running between responses: the last server time plus the time elapsed
 * on the device's monotonic clock since it arrived. The value keeps the server's unit (epoch
 * milliseconds, or seconds when the server sends seconds).
 */
object WPTCountDown {

    /** Epoch values at or above this are taken as milliseconds. */
    private const val MILLIS_THRESHOLD = 100_000_000_000L

    private var serverTime = 0L
    private var syncedAt = 0L

    @Synchronized
    fun setServerTime(time: Long) {
        serverTime = time
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so a user
        // changing the phone's clock does not move the result.
        syncedAt = SystemClock.elapsedRealtime()
    }

    /** Before the first server time arrives this is the device clock in milliseconds. */
    @Synchronized
    fun getCurrentSeconds(): Long {
        if (serverTime == 0L) return System.currentTimeMillis()
        val elapsedMs = SystemClock.elapsedRealtime() - syncedAt
        // For example, serverTime 200_000_000_000 (milliseconds) plus 5000 ms elapsed gives
        // 200_000_005_000, while serverTime 1_000_000 (seconds) gives 1_000_005.
        return if (serverTime >= MILLIS_THRESHOLD) serverTime + elapsedMs else serverTime + elapsedMs / 1000
    }
}
