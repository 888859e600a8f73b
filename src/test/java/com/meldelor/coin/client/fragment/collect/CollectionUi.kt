/*
 * Test helpers for taps inside the app's dialogs and on loose views. Each click first waits out
 * the app's repeat-tap guard for that view, then taps through the shared tap check, then moves the
 * app's clock 500 ms so click animations end. All clicks share one record of when each view was
 * last tapped.
 */
package com.meldelor.coin.client.fragment.collect

import android.app.Dialog
import android.view.View
import com.meldelor.coin.client.start.AppHost
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.meldelor.coin.client.start.tap

/** Taps in the collection's dialogs (own windows, which AppHost's taps do not reach). */
internal object CollectionUi {

    /** The dialog shown last, once it is showing. */
    fun <T : Dialog> awaitDialog(host: AppHost, cls: Class<T>): T {
        host.runUntil("${cls.simpleName} showing") {
            val d = ShadowDialog.getLatestDialog()
            cls.isInstance(d) && d.isShowing
        }
        return cls.cast(ShadowDialog.getLatestDialog())
    }

    /** Clicks the view of [id] in [dialog], then lets its click animation (300 ms) run. */
    fun click(host: AppHost, dialog: Dialog, id: Int) {
        val v = dialog.findViewById<View>(id) ?: throw AssertionError("no view $id in ${dialog.javaClass.simpleName}")
        click(host, v)
    }

    /** Clicks [view] (in a list row, a fragment, ...), then settles as above. */
    fun click(host: AppHost, view: View) {
        // The app's safe-click listeners drop a tap within 800 to 2000 ms (wall clock) of the
        // last one on the same view: a second tap waits that long.
        lastClick[view]?.let { last ->
            val wait = last + 2100 - System.currentTimeMillis()
            // Example: last tap at 10 000 ms and now 10 500 ms gives a wait of 1 600 ms of real
            // time, run through the host so the looper and network threads keep going.
            if (wait > 0) host.runFor(wait)
        }
        check(view.tap()) { "view has no click listener" }
        // The time is taken after the tap, so the next tap on this view is measured from here.
        lastClick[view] = System.currentTimeMillis()
        settle(host)
    }

    /**
     * Weak keys, so views of closed dialogs or pages drop out once nothing else holds them.
     */
    private val lastClick = java.util.WeakHashMap<View, Long>()

    /** Click animations end after 300 ms of the app's clock, a pager's scroll soon after. */
    fun settle(host: AppHost) {
        // The 500 ms pass as 16 ms frames, 31 full ones and a last one of 4 ms, followed by one
        // step.
        host.advanceClock(Duration.ofMillis(500))
    }
}
