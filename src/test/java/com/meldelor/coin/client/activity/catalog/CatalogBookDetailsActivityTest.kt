package com.meldelor.coin.client.activity.catalog

import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.start.AppHost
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
 * The page-flip book of a catalogue. The result screen (a coin's catalogue) and the Collection
 * tab's progress list open it with a catalogue's uri, both fed by other areas; here its own
 * opener does.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CatalogBookDetailsActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.catalog.book"], qualifiers = "w360dp-h2400dp")
    fun bookShowsACatalogueAsACoverAndPagesOfItsCoins() {
        val host = AppHost()
        val main = host.startAtMain()
        CatalogBookDetailsActivity.start(main, "series-us-dollars.US")
        val book = host.awaitFront(CatalogBookDetailsActivity::class.java)

        // The cover of the catalogue and what the user holds of it; one page holds its two coins.
        CatalogScreens.await(host, "the book") { host.textsOnScreen().contains("0/2") }
        assertTrue(host.textsOnScreen().toString(), host.textsOnScreen().contains("United States US Silver Dollars"))
        assertEquals("1", book.findViewById<TextView>(R.id.currentPage).text.toString())
        assertEquals("2", book.findViewById<TextView>(R.id.totalPage).text.toString())
        assertEquals(2, book.findViewById<BookView>(R.id.recyclerView).adapter?.itemCount)
        val call = api.calls().first { it.path == "app/v1/official-series/collect-list-new" }
        assertEquals(mapOf("filter" to "1", "catalogUri" to "series-us-dollars.US"), call.query)
        api.assertNoGaps()
    }
}
