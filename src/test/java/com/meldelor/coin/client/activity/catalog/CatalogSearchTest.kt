/*
 * Opens the search centre from the catalogue and searches a word. It checks the results, the saved
 * history, a second search that finds nothing, and an emptied field going back with no request. It
 * then searches a word from the history and tries the quick search screen. Each step is checked
 * both on screen and in the keyword of the request the server received.
 */
package com.meldelor.coin.client.activity.catalog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.catalog.CatalogScreens.rowTexts
import com.meldelor.coin.client.activity.catalog.CatalogScreens.tap
import com.meldelor.coin.client.fragment.catalog.CatalogFragment
import com.meldelor.coin.client.helper.search.CollectSearchHistoryHelper
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.find
import com.meldelor.coin.client.widgets.transaction.ProductsSearchView
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * Searching the catalogue: from the catalogue's search bar through the search centre to the
 * results, which the stand-in finds in its seed catalogue from the words given.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CatalogSearchTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.catalog.search"])
    fun searchFindsASeedCoinByAWordOfItsNameAndNotByAnUnknownWord() {
        val host = AppHost()
        val catalog = CatalogScreens.openCatalogFromHome(host, host.startAtMain())
        val fragment = catalog.supportFragmentManager.fragments.filterIsInstance<CatalogFragment>().single()
        tap(host, fragment.requireView().findViewById(R.id.wclSearch))

        // The search centre: a word of a seed coin's name, then Search.
        val center = host.awaitFront(CatalogSearchCenterActivity::class.java)
        val searchView = center.findViewById<ProductsSearchView>(R.id.searchView)
        // The text is set straight on the edit field; the search starts only when tvSearch is
        // tapped.
        searchView.findViewById<EditText>(R.id.editText).setText("morgan")
        tap(host, searchView.findViewById<View>(R.id.tvSearch))

        // The results open on the Catalog tab with the coin the stand-in found.
        val result = host.awaitFront(CatalogSearchResultActivity::class.java)
        val list = result.findViewById<RecyclerView>(R.id.rvIllustratedHandbook)
        host.runUntil("the found coin") { rowTexts(list, R.id.tvDesc).isNotEmpty() }
        assertEquals(listOf("1921 Morgan Silver Dollar"), rowTexts(list, R.id.tvDesc))
        // The first search request carried the word as typed.
        assertEquals("morgan", api.calls().first { it.path == SEARCH }.query["keyword"])
        // A search that found something is kept in the search history.
        assertEquals(listOf("morgan"), CollectSearchHistoryHelper.loadHistory())

        // A word no seed coin has finds nothing (the list is searched again 300 ms after typing).
        result.findViewById<EditText>(R.id.editText).setText("zeppelin")
        // The clock is moved past the delay after typing before waiting for the second request.
        host.advanceClock(Duration.ofMillis(400))
        host.runUntil("the second search") { api.calls().any { it.path == SEARCH && it.query["keyword"] == "zeppelin" } }
        host.runUntil("the empty result") { rowTexts(list, R.id.tvDesc).isEmpty() }
        // Every search answered code 0, including the one that found nothing, so an empty result
        // is not an error.
        assertTrue(api.calls().filter { it.path == SEARCH }.all { it.code == 0 })

        // An emptied field is no search: the app goes back to the search centre and asks nothing.
        val searches = api.calls().count { it.path == SEARCH }
        result.findViewById<EditText>(R.id.editText).setText("")
        val again = host.awaitFront(CatalogSearchCenterActivity::class.java)
        // The clock moves past the delay again, so a search still pending would have been sent by
        // now.
        host.advanceClock(Duration.ofMillis(400))
        assertEquals(searches, api.calls().count { it.path == SEARCH })

        // The search centre's header shows the search history; a word of it searches again.
        val header = again.findViewById<RecyclerView>(R.id.rvCollect)
        // The history row must be both present and shown before it is read.
        CatalogScreens.await(host, "the search history") { find(header) { it.id == R.id.itemSearchTitle && it.isShown } != null }
        // The first itemSearchTitle in the header holds the one word of the history.
        val word = find(header) { it.id == R.id.itemSearchTitle }!! as TextView
        assertEquals("morgan", word.text.toString())
        // Tapping the word opens the results again for it.
        tap(host, word)
        val research = host.awaitFront(CatalogSearchResultActivity::class.java)
        host.runUntil("the found coin again") {
            rowTexts(research.findViewById(R.id.rvIllustratedHandbook), R.id.tvDesc) == listOf("1921 Morgan Silver Dollar")
        }
        // The latest search carried the history word.
        assertEquals("morgan", api.calls().last { it.path == SEARCH }.query["keyword"])

        // The quick search (nothing opens it but its own opener) finds as the user types.
        CatalogSearchActivity.start(host.top)
        val quick = host.awaitFront(CatalogSearchActivity::class.java)
        quick.findViewById<EditText>(R.id.editText).setText("sacagawea")
        host.advanceClock(Duration.ofMillis(400))
        CatalogScreens.awaitRows(host, "the quick result", quick.findViewById(R.id.recyclerView), R.id.tvDesc) { it.isNotEmpty() }
        // The quick search shows the one coin whose name holds the word.
        assertEquals(listOf("2000-P Sacagawea Dollar"), rowTexts(quick.findViewById(R.id.recyclerView), R.id.tvDesc))
        assertEquals("sacagawea", api.calls().last { it.path == SEARCH }.query["keyword"])
        api.assertNoGaps()
    }

    companion object {
        /**
         * The request path that every search in this test goes to.
         */
        private const val SEARCH = "app/v1/official-series/coin-search"
    }
}
