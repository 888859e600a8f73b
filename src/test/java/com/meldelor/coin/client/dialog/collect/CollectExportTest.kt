/*
 * Checks that export by e-mail is held back from a user without a subscription and sent once the
 * server reports one. Two coins are seeded first, so the All list and the export both have
 * something to count. The export dialog is opened through openExport, and its e-mail field keeps
 * the typed address between openings. Subscription state flows from the server's setSubscribed,
 * through the My tab's refresh, into GoogleBillingStateUtil, which the app consults before
 * exporting. That is why the tab switch must come before the second export.
 */
package com.meldelor.coin.client.dialog.collect

import android.widget.EditText
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.fragment.collect.CollectionUi
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.standin.StandInCollection
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.PAGER_SCROLL

/**
 * Exporting the collection by e-mail (the "All" list's Export): a wrong address is refused on the
 * spot; an unpaid user gets the subscription page and nothing is exported; once the test's own
 * purchase is in (and the app has learnt it from the server), the export is sent.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CollectExportTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.collection.export"])
    fun exportIsForSubscribersOnly() {
        val host = AppHost()
        val main = host.startAtMain()
        val user = api.server().userIdOfToken(api.awaitCall("app/v1/info", 10_000) { host.step() }.token)
        val store = api.server().area(StandInCollection::class.java)
        store.collectForTest(user, "seed-morgan-1921")
        store.collectForTest(user, "seed-loon-1987")

        val all = main.getString(R.string.All_all)
        host.clickTab("Collection", PAGER_SCROLL)
        // With two coins seeded, the All tab's label ends in (2).
        host.runUntil("the dashboard of two coins") { "$all(2)" in host.textsOnScreen() }
        host.clickTab("$all(2)", PAGER_SCROLL)
        // Each check advances the clock by 100 ms, so that the list can finish loading and laying
        // out between polls.
        host.runUntil("the coins listed") {
            host.advanceClock(Duration.ofMillis(100))
            "1987 Canada 1 Dollar Loon" in host.textsOnScreen()
        }

        // A wrong address: the dialog says so and stays.
        var dialog = openExport(host)
        val email = dialog.findViewById<EditText>(R.id.editText)
        // An address the dialog refuses. The check that follows only needs the dialog to stay
        // open.
        email.setText("me at example")
        CollectionUi.click(host, dialog, R.id.tvExport)
        assertTrue(dialog.isShowing)
        // Unpaid: the subscription page opens instead of the export.
        email.setText("me@example.com")
        CollectionUi.click(host, dialog, R.id.tvExport)
        // finish() closes the subscription page, so that the main activity comes back to the front
        // for the next steps.
        host.awaitFront(SubscriberOpenVipActivity::class.java).finish()
        host.awaitFront(MainActivity::class.java)
        // none holds only if no export request was sent at all.
        assertTrue(api.calls().none { it.path == "app/v1/collection/export-data" })
        // Closed here, so the next openExport waits for a dialog opened by its own tap.
        dialog.dismiss()

        // The test's own purchase; the My tab asks the server again.
        api.server().setSubscribed(user, true)
        host.clickTab(main.getString(R.string.My), PAGER_SCROLL)
        // The app learns of the subscription only when it asks the server again. Until this is
        // true, an export would still open the subscription page.
        host.runUntil("the subscription known") { GoogleBillingStateUtil.isSubscribed() }
        host.clickTab("Collection", PAGER_SCROLL)
        dialog = openExport(host)
        // The address typed earlier is kept across openings, so the export is sent without typing
        // it again.
        assertEquals("me@example.com", dialog.findViewById<EditText>(R.id.editText).text.toString())
        CollectionUi.click(host, dialog, R.id.tvExport)
        api.awaitCall("app/v1/collection/export-data", 10_000) { host.step() }
        host.runUntil("the dialog closed") { !dialog.isShowing }
        // single() fails if the export was recorded twice or not at all.
        val export = store.exportsOf(user).single()
        assertEquals("me@example.com", export.email)
        // Both seeded coins are part of the export.
        assertEquals(2, export.collectUris.size)
        host.runFor(300)
        api.assertNoGaps()
    }

    /**
     * Taps the Export entry of the front activity and waits for the dialog it opens. host.top must
     * be set, or !! throws.
     */
    private fun openExport(host: AppHost): CollectExportSubmitDialog {
        CollectionUi.click(host, host.top!!.findViewById(R.id.tvExport))
        return CollectionUi.awaitDialog(host, CollectExportSubmitDialog::class.java)
    }
}
