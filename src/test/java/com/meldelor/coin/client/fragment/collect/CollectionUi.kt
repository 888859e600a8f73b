package com.meldelor.coin.client.fragment.collect

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldelor.coin.client.start.AppHost
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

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

    /** Clicks the row that shows [text] in [dialog] (the nearest clickable view around it). */
    fun clickText(host: AppHost, dialog: Dialog, text: String) {
        var v: View? = find(dialog.window!!.decorView) { it is TextView && it.text?.toString()?.trim() == text }
            ?: throw AssertionError("no \"$text\" in ${dialog.javaClass.simpleName}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        click(host, checkNotNull(v) { "nothing to click around \"$text\"" })
    }

    /**
     * Taps the tab that shows [text] in the activity in front (the bottom bar, the collection's
     * sub-tabs): a TabLayout tab selects itself in performClick, without a click listener.
     */
    fun tapTab(host: AppHost, text: String) {
        var v: View? = find(host.top!!.window.decorView) { it is TextView && it.text?.toString()?.trim() == text }
            ?: throw AssertionError("no tab \"$text\": ${host.textsOnScreen()}")
        while (v != null && !v.javaClass.name.endsWith("TabView")) v = v.parent as? View
        checkNotNull(v) { "\"$text\" is not in a tab" }.performClick()
        settle(host) // the pager scrolls to the page

    }

    /** Clicks [view] (in a list row, a fragment, ...), then settles as above. */
    fun click(host: AppHost, view: View) {
        // The app's safe-click listeners drop a tap within 800 to 2000 ms (wall clock) of the
        // last one on the same view: a second tap waits that long.
        lastClick[view]?.let { last ->
            val wait = last + 2100 - System.currentTimeMillis()
            if (wait > 0) host.runFor(wait)
        }
        check(view.performClick()) { "view has no click listener" }
        lastClick[view] = System.currentTimeMillis()
        settle(host)
    }

    private val lastClick = java.util.WeakHashMap<View, Long>()

    /** The first shown view under [root] that [match] accepts, depth first. */
    fun find(root: View, match: (View) -> Boolean): View? {
        if (!root.isShown) return null
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Click animations end after 300 ms of the app's clock, a pager's scroll soon after. */
    fun settle(host: AppHost) {
        host.advanceClock(Duration.ofMillis(500))
    }
}
