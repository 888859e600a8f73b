/*
 * Opens the shipping guide from the main screen, then checks three things in order: the guide's
 * own Home request, the single page its WebView was told to load, and the hidden ship-now view.
 * StandInServer logs every API call, so Home requests are counted before and after the guide opens
 * to tell the guide's request apart from Home's.
 */
package com.meldelor.coin.client.activity.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInServer
import com.meldelor.coin.standin.StandInWeb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The shipping guide (SpecialWebViewActivity, opened by its own `start` as the order screen and the
 * Home delivery banner do): its web fragment loads the guide page of w.exampleapp.example, which the
 * stand-in serves, and the Home data it asks for names no order waiting for delivery, so the
 * ship-now button stays hidden.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpecialWebViewTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.web.special"], shadows = [PageLoadsWebView::class])
    fun theShippingGuideLoadsItsPageAndHidesShipNowWithoutAPendingOrder() {
        val host = AppHost()
        val main = host.startAtMain()
        fun homeCalls() = api.calls().count { it.path == "app/v1/home" }
        host.runUntil("Home's own home data") { homeCalls() > 0 }
        // Taken after Home's first request, so the rise awaited below can only come from the
        // guide.
        val before = homeCalls()
        SpecialWebViewActivity.start(main)
        val guide = host.awaitFront(SpecialWebViewActivity::class.java)
        // The guide asks for the Home data itself (getHomeData).
        host.runUntil("the guide's home data") { homeCalls() > before }
        // The view tree is polled until a WebView appears; single() then fails on more than one.
        host.runUntil("the guide's web view") { webViews(guide.window.decorView).isNotEmpty() }
        val web = webViews(guide.window.decorView).single()
        val url = PageLoadsWebView.pageOf(web)
        assertEquals("https://w.exampleapp.example/introduce/deliver", url)

        // Fetching the page as the view would makes StandInWeb log it; the last served entry names
        // the path and a guest caller.
        val html = WebPageTest.fetch(url)
        assertTrue(html, html.contains("ship it by courier"))
        assertEquals("introduce/deliver guest", api.server().area(StandInWeb::class.java).served().last())

        // One more step runs queued main-thread work before the ship-now view's visibility is
        // read.
        host.step()
        assertEquals(View.GONE, guide.findViewById<View>(R.id.tvDeliverGoods).visibility)
        api.assertNoGaps()
    }

    /**
     * Depth-first walk: the root itself if it is a WebView, then each child's WebViews in child
     * order.
     */
    private fun webViews(v: View): List<WebView> =
        (if (v is WebView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList())
}
