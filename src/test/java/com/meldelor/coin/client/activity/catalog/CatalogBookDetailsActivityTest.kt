/*
 * Opens the Collection tab and switches to its Complete Sets page. It waits for the recommended
 * catalogues under the progress list and taps one cover, which opens CatalogBookDetailsActivity.
 * The book is then checked for its title, held count, page counter and the size of its page view.
 * The request that loaded the book is checked for its query.
 */
package com.meldelor.coin.client.activity.catalog

import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.fragment.catalog.CatalogCollectionProgressListFragment
import com.meldelor.coin.client.fragment.collect.CollectMainFragmentV2
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.PAGER_SCROLL
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.scrollIntoView
import com.meldelor.coin.client.start.viewWithText
import com.meldelor.coin.lib.bookview.view.BookView
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The page-flip book of a catalogue, opened as a user opens it: the Collection tab's Complete
 * Sets page recommends, under the user's progress, the catalogues that the user holds nothing of
 * yet (the stand-in's hotCatalogList, from its seed), each a book cover; a cover opens its book.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CatalogBookDetailsActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.catalog.book"])
    fun bookShowsACatalogueAsACoverAndPagesOfItsCoins() {
        val host = AppHost()
        val main = host.startAtMain()
        host.clickTab("Collection", PAGER_SCROLL)
        // The tab's label carries the user's count in brackets; "(0)" appears once the page has
        // loaded for a user who holds nothing.
        host.runUntil("the Complete Sets tab") { "${main.getString(R.string.Complete_Sets)}(0)" in host.textsOnScreen() }
        host.clickTab("${main.getString(R.string.Complete_Sets)}(0)", PAGER_SCROLL)
        // single() fails unless exactly one dashboard fragment is attached; the progress list is
        // then taken as the last matching child fragment.
        val dashboard = main.supportFragmentManager.fragments.filterIsInstance<CollectMainFragmentV2>().single()
        val progress = dashboard.childFragmentManager.fragments.filterIsInstance<CatalogCollectionProgressListFragment>().last()

        // The recommended catalogues: every catalogue of the seed, the user holding no coin yet.
        val title = "United States US Silver Dollars"
        CatalogScreens.await(host, "the recommended catalogues") { viewWithText(progress.requireView(), title) != null }
        // The recommendations came from the last official-series/all call, which must have
        // answered code 0.
        val all = api.calls().last { it.path == "app/v1/official-series/all" }
        assertEquals(0, all.code)
        assertTrue(host.textsOnScreen().toString(), host.textsOnScreen().containsAll(listOf(
            "United States Lincoln Cents", "Canada World Coins", "United Kingdom World Coins", "European Union Banknotes")))
        // The title is scrolled into view first; the tap then goes to the nearest clickable view
        // around it, the cover.
        CatalogScreens.tap(host, viewWithText(progress.requireView(), title)!!.scrollIntoView())
        val book = host.awaitFront(CatalogBookDetailsActivity::class.java)

        // The cover of the catalogue and what the user holds of it; one page holds its two coins.
        CatalogScreens.await(host, "the book") { host.textsOnScreen().contains("0/2") }
        assertTrue(host.textsOnScreen().toString(), host.textsOnScreen().contains(title))
        // The one page of coins plus the cover make the two items behind the counter, which reads
        // 1 of 2.
        assertEquals("1", book.findViewById<TextView>(R.id.currentPage).text.toString())
        assertEquals("2", book.findViewById<TextView>(R.id.totalPage).text.toString())
        val pages = book.findViewById<BookView>(R.id.recyclerView)
        assertEquals(2, pages.adapter?.itemCount)
        // The page view must be shown and laid out with a non-zero size; the message gives the
        // size it got.
        assertTrue("the pages are ${pages.width}x${pages.height}", pages.isShown && pages.width > 0 && pages.height > 0)
        val call = api.calls().first { it.path == "app/v1/official-series/collect-list-new" }
        // The book's coins are asked for with filter 1 and the catalogue's uri, and nothing else
        // in the query.
        assertEquals(mapOf("filter" to "1", "catalogUri" to "series-us-dollars.US"), call.query)
        api.assertNoGaps()
    }
}
