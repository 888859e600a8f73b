/*
 * Polling helpers for Robolectric tests of the app. runUntil drains the main looper and then
 * sleeps 10 ms of real time, over and over, so work on other threads can finish. awaitRouter uses
 * it to wait for TheRouter's startup.
 */
package com.meldelor.coin

import android.os.Looper
import com.therouter.TheRouter
import com.therouter.router.matchRouteMap
import org.robolectric.Shadows.shadowOf

/** Waits until TheRouter (its content provider starts it on its own threads) has the app's routes and parsers. */
fun awaitRouter() = runUntil("TheRouter's start") {
    TheRouter.parserList.size >= 4 && matchRouteMap("/client/CoinUserCenterActivity") != null
}

/** Runs the main looper, with real time passing for background work, until [done] holds. */
fun runUntil(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // done() is checked before the deadline, so a condition met on the last pass still
        // returns. A timeout puts [what] in the error.
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
        Thread.sleep(10)
    }
}
