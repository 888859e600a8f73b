/*
 * Walks one collected coin from the Collection tab's All list, through the row menu, into the edit
 * dialog. It then checks what the server's collection area stored and what the dashboard shows.
 * The coin is seeded through StandInCollection before the tabs are opened, so the first dashboard
 * load already counts it. Each UI step waits with runUntil or awaitCall because lists and dialogs
 * fill asynchronously. Server state is read only after the UI has confirmed the save.
 */
package com.meldelor.coin.client.dialog.collect

import android.widget.EditText
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.dialog.transaction.ProductsPriceTipsDialog
import com.meldelor.coin.client.fragment.collect.CollectMainFragmentV2
import com.meldelor.coin.client.fragment.collect.CollectionAllFragment
import com.meldelor.coin.client.fragment.collect.CollectionUi
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import com.meldelor.coin.standin.StandInCollection
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.PAGER_SCROLL
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.CLICK_ANIMATION
import com.meldelor.coin.client.start.find

/**
 * Editing one collected coin from the "All" list (row menu, Edit): its value and notes are saved,
 * a value above the limit is not taken, and the dashboard's cost follows the value paid.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CollectDetailsEditTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.collection.edit"])
    fun editTheValueAndNotesOfACollectedCoin() {
        val host = AppHost()
        val main = host.startAtMain()
        // The first app/v1/info call carries the app user's token. awaitCall steps the host until
        // that call arrives, for up to 10 seconds, and the server maps the token to the user id
        // that seeding needs.
        val user = api.server().userIdOfToken(api.awaitCall("app/v1/info", 10_000) { host.step() }.token)
        val store = api.server().area(StandInCollection::class.java)
        // Returns the collected item's id, which is used later to read its stored value and notes.
        val coin = store.collectForTest(user, "seed-morgan-1921")

        host.clickTab("Collection", PAGER_SCROLL)
        val all = main.getString(R.string.All_all)
        // The All tab's label carries the count in brackets. With one coin seeded it reads the All
        // string followed by (1), and the tab can only be clicked once that label is on screen.
        host.runUntil("the dashboard of one coin") { "$all(1)" in host.textsOnScreen() }
        host.clickTab("$all(1)", PAGER_SCROLL)
        // single() fails if the dashboard holds no All page or several, so the vMore click below
        // lands on the intended list.
        val page = dashboard(main).childFragmentManager.fragments.filterIsInstance<CollectionAllFragment>().single()
        host.runUntil("the coin listed") { "1921 Morgan Silver Dollar" in host.textsOnScreen() }
        // find returns the first view with id vMore, which is the only coin row here.
        CollectionUi.click(host, find(page.requireView()) { it.id == R.id.vMore }!!)
        CollectionUi.awaitDialog(host, BottomItemDialog::class.java)
        host.clickInDialog(main.getString(R.string.Edit), CLICK_ANIMATION)
        val edit = CollectionUi.awaitDialog(host, AddCollectDetailsDialog::class.java)
        // The dialog fetches the coin's detail from the server. The title check that follows waits
        // until that detail is bound.
        api.awaitCall("app/v1/collection/get-collect-detail", 10_000) { host.step() }
        host.runUntil("the coin's detail") {
            edit.findViewById<EditText>(R.id.etEditTitle).text.toString() == "1921 Morgan Silver Dollar"
        }
        assertEquals("My Collection", edit.findViewById<TextView>(R.id.tvCustomSet).text.toString())

        // A value above 9,999,999.99 is not taken: the field stays empty and the price tips show.
        val value = edit.findViewById<EditText>(R.id.etCoinValue)
        // setText runs the field's watcher straight away, so one step is enough to see the refused
        // value cleared.
        value.setText("12345678")
        host.step()
        assertEquals("", value.text.toString())
        // The refusal also opens the price tips dialog. It is dismissed so that later taps reach
        // the edit dialog.
        CollectionUi.awaitDialog(host, ProductsPriceTipsDialog::class.java).dismiss()

        edit.findViewById<EditText>(R.id.etCoinValue).setText("40")
        edit.findViewById<EditText>(R.id.editNotesDes).setText("From a coin fair")
        CollectionUi.click(host, edit, R.id.tvAddCollect)
        // The server keeps the value as text, so it is compared with the string the field was
        // given.
        host.runUntil("the value saved") { store.valueOf(user, coin) == "40" }
        assertEquals("From a coin fair", store.detailsOf(coin).notes)
        host.runUntil("the dialog closed") { !edit.isShowing }

        // The dashboard: worth $58.00, paid $40.00, a profit of $18.00.
        host.clickTab("Home", PAGER_SCROLL)
        host.clickTab("Collection", PAGER_SCROLL)
        val dash = dashboard(main).requireView()
        host.runUntil("the new cost") { dash.findViewById<TextView>(R.id.tvCostValue).text.toString() == "\$40.00" }
        assertEquals("+\$18.00", dash.findViewById<TextView>(R.id.tvProfitValue).text.toString())
        // code == 0 picks an update call the server accepted, not merely an attempt.
        assertTrue(api.calls().any { it.path == "app/v1/collection/update-collect-detail" && it.code == 0 })
        // A short run lets late calls finish before the gap check.
        host.runFor(300)
        api.assertNoGaps()
    }

    /**
     * The dashboard fragment sits directly in the activity's fragment manager. single() fails if
     * there is none or more than one.
     */
    private fun dashboard(main: MainActivity): CollectMainFragmentV2 =
        main.supportFragmentManager.fragments.filterIsInstance<CollectMainFragmentV2>().single()
}
