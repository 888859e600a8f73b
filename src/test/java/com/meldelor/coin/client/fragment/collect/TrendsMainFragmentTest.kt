/*
 * The test takes one user from unpaid to paid on the Collection tab's trends page. The coins go
 * straight into the server's store, and the page is opened once to see the subscribe prompt. The
 * server then flips the subscription, the My tab makes the app learn of it, and the same page view
 * must then show the chart and a track dialog listing both coins.
 */
package com.meldelor.coin.client.fragment.collect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.bean.collect.trends.TrendsSearchItem
import com.meldelor.coin.client.dialog.collect.Trends.TrendsSelectItemTrackDialog
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.standin.StandInCollection
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.PAGER_SCROLL
import com.meldelor.coin.client.start.scrollIntoView

/**
 * The Collection tab's price trends: an unpaid user sees the subscribe prompt instead of the
 * chart (and it opens the subscription page); a subscriber sees the collection's value chart from
 * the stand-in's price series, and the track dialog lists the collected coins to follow.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrendsMainFragmentTest {

    /**
     * JUnit rule around the test; calls and server state come from it.
     */
    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.collection.trends"])
    fun trendsAreForSubscribers() {
        val host = AppHost()
        val main = host.startAtMain()
        // The first info call carries the session token, and its user is the one the coins below
        // are added for.
        val user = api.server().userIdOfToken(api.awaitCall("app/v1/info", 10_000) { host.step() }.token)
        val store = api.server().area(StandInCollection::class.java)
        // Both coins are in the store before the Collection tab is first opened.
        store.collectForTest(user, "seed-morgan-1921")
        store.collectForTest(user, "seed-halfcrown-1966")

        host.clickTab("Collection", PAGER_SCROLL)
        val trendsLabel = main.getString(R.string.app_my_sc_trends)
        host.runUntil("the trends tab") { trendsLabel in host.textsOnScreen() }
        host.clickTab(trendsLabel, PAGER_SCROLL)
        // The page's view is read only after its chart request has gone out.
        api.awaitCall("app/v1/tracking/trends-chart", 10_000) { host.step() }
        val page = trends(main).requireView()
        val subscribe = page.findViewById<View>(R.id.tvTrendsHeaderEmptySubBtn)
        host.runUntil("the subscribe prompt") { subscribe.isShown }
        // Unpaid: the chart view is GONE, not merely off screen.
        assertEquals(View.GONE, page.findViewById<View>(R.id.lineChartTest).visibility)
        // The button may lie below the visible part, so it is scrolled to first; tap fails on
        // views outside the window.
        CollectionUi.click(host, subscribe.scrollIntoView())
        // The subscription screen is closed without buying, and control comes back to
        // MainActivity.
        host.awaitFront(SubscriberOpenVipActivity::class.java).finish()
        host.awaitFront(MainActivity::class.java)

        // The test's own purchase; the My tab asks the server again, and the trends reload.
        api.server().setSubscribed(user, true)
        host.clickTab(main.getString(R.string.My), PAGER_SCROLL)
        // Polls the app's billing state until the My tab's request has updated it.
        host.runUntil("the subscription known") { GoogleBillingStateUtil.isSubscribed() }
        host.clickTab("Collection", PAGER_SCROLL)
        // `page` is the view captured earlier, so this also requires the trends view to survive
        // the tab switches.
        host.runUntil("the value chart") { page.findViewById<View>(R.id.lineChartTest).isShown }
        // The newest chart call, the reload after subscribing, must answer with code 0.
        val chart = api.calls().last { it.path == "app/v1/tracking/trends-chart" }
        assertEquals(0, chart.code)

        // Slots are free: the track dialog lists the collected coins.
        val add = page.findViewById<View>(R.id.clAddTracking)
        host.runUntil("the add-tracking row") { add.isShown }
        CollectionUi.click(host, add.scrollIntoView())
        val dialog = CollectionUi.awaitDialog(host, TrendsSelectItemTrackDialog::class.java)
        val rows = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Order matters: the row titles must equal this two-item list exactly.
        host.runUntil("the coins to track") {
            (rows.adapter as? BaseQuickAdapter<*, *>)?.data?.map { (it as TrendsSearchItem).title } ==
                listOf("1921 Morgan Silver Dollar", "1966 United Kingdom Half Crown")
        }
        // Lets late answers land before the server rule's final assertion.
        host.runFor(300)
        api.assertNoGaps()
    }

    /**
     * Both single() calls fail if the dashboard or the trends page is missing or duplicated.
     */
    private fun trends(main: MainActivity): TrendsMainFragment =
        main.supportFragmentManager.fragments.filterIsInstance<CollectMainFragmentV2>().single()
            .childFragmentManager.fragments.filterIsInstance<TrendsMainFragment>().single()
}
