package com.meldelor.coin.client.fragment.collect

import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInCollection
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Collection tab's dashboard: the counts and values that the stand-in computes from the user's
 * collected coins, the "All" list of them, and their change after two coins are collected.
 *
 * The coins go in through the stand-in's collect code (StandInCollection.collectForTest): the
 * result screen's "add to collection" belongs to the scan area.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CollectionDashboardTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.collection.dashboard"])
    fun collectingTwoCoinsChangesTheDashboardCounts() {
        val host = AppHost()
        val main = host.startAtMain()
        CollectionUi.tapTab(host, "Collection")
        val dashboard = api.awaitCall("app/v1/collection/dashboard-v2", 10_000) { host.step() }
        val dash = collectFragment(main)
        val all = main.getString(R.string.All_all)
        host.runUntil("the empty dashboard") { "$all(0)" in host.textsOnScreen() }
        assertTrue(host.textsOnScreen().toString(), "${main.getString(R.string.Complete_Sets)}(0)" in host.textsOnScreen())
        // An unpaid user is told how many coins may still be collected for free.
        assertTrue(host.textsOnScreen().toString(), "You can collect 20 more coins for free" in host.textsOnScreen())
        assertEquals("\$0.00", dash.requireView().findViewById<android.widget.TextView>(R.id.tvValueAmount).text.toString())

        // Two coins go into the user's collection; back on the tab, the dashboard reloads.
        val user = api.server().userIdOfToken(dashboard.token)
        val collection = api.server().area(StandInCollection::class.java)
        collection.collectForTest(user, "seed-morgan-1921")
        collection.collectForTest(user, "seed-lincoln-1909")
        CollectionUi.tapTab(host, "Home")
        CollectionUi.tapTab(host, "Collection")
        host.runUntil("the dashboard of two coins") { "$all(2)" in host.textsOnScreen() }
        val value = dash.requireView().findViewById<android.widget.TextView>(R.id.tvValueAmount)
        assertEquals("\$923.00", value.text.toString())
        assertEquals("\$923.00", dash.requireView().findViewById<android.widget.TextView>(R.id.tvCostValue).text.toString())
        assertTrue(host.textsOnScreen().toString(), "You can collect 18 more coins for free" in host.textsOnScreen())
        // With coins in it, the trends tab comes first.
        assertTrue(host.textsOnScreen().toString(), main.getString(R.string.app_my_sc_trends) in host.textsOnScreen())

        // The "All" tab lists both, newest first.
        CollectionUi.tapTab(host, "$all(2)")
        val allTab = dash.childFragmentManager.fragments.filterIsInstance<CollectionAllFragment>().single()
        val list = allTab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        host.runUntil("the two collected coins") {
            host.textsOnScreen().containsAll(listOf("1909-S VDB Lincoln Cent", "1921 Morgan Silver Dollar"))
        }
        assertTrue((list.adapter?.itemCount ?: 0) >= 2)
        assertEquals(listOf("seed-morgan-1921", "seed-lincoln-1909"), collection.collectedOf(user))
        host.runFor(300)
        api.assertNoGaps()
    }

    private fun collectFragment(main: MainActivity): CollectMainFragmentV2 =
        main.supportFragmentManager.fragments.filterIsInstance<CollectMainFragmentV2>().single()
}
