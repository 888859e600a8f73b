/*
 * Two journeys through the catalogue, each starting from the home banner that
 * CatalogScreens.openCatalogFromHome taps. The first gives the user two copies of one coin. It
 * then walks from the series list to a series, a catalogue, its collection page and the list of
 * copies, and checks that the server's store follows the deletion of one copy. The second goes
 * through the search centre to an illustrated book and its kinds. Each step waits on what the
 * lists show and then checks the query of the request that loaded it.
 */
package com.meldelor.coin.client.activity.catalog

import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.catalog.CatalogScreens.rowTexts
import com.meldelor.coin.client.activity.catalog.CatalogScreens.tap
import com.meldelor.coin.client.activity.catalog.CatalogScreens.tapText
import com.meldelor.coin.client.activity.illustration.IllustratedBookActivity
import com.meldelor.coin.client.fragment.catalog.CatalogFragment
import com.meldelor.coin.client.fragment.catalog.OfficialSeriesFragment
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
import com.meldelor.coin.client.start.clickInDialog

/**
 * The catalogue from its home (the series of the stand-in's seed) down to a catalogue's coins,
 * and the illustrated books of the search centre.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CatalogDrillDownTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.catalog.drilldown"])
    fun catalogueHomeOpensASeriesThenACatalogueAndItsCoins() {
        val host = AppHost()
        val main = host.startAtMain()
        // The user collected two half crowns earlier.
        val store = api.server().area(StandInCollection::class.java)
        // The user id comes from the token of the app's first info call, so the coins below go to
        // the user the app is signed in as.
        val user = CatalogScreens.userId(api, host)
        // The same coin twice gives two copies, which the copies list later shows as two rows.
        repeat(2) { store.collectForTest(user, CROWN) }
        val catalog = CatalogScreens.openCatalogFromHome(host, main)

        // Home: the seed's series, each with the count of its coins that the user holds.
        val home = catalog.supportFragmentManager.fragments.filterIsInstance<CatalogFragment>().single()
        // The match is on the exact class, so a subclass of OfficialSeriesFragment would not
        // count; single fails on none or more than one.
        val official = home.childFragmentManager.fragments.single { it.javaClass == OfficialSeriesFragment::class.java }
        val series = official.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are read from what the list has laid out, so the wait runs until four rows are on
        // screen, not merely in the adapter.
        CatalogScreens.awaitRows(host, "the series", series, R.id.tvName) { it.size == 4 }
        assertEquals(listOf("Lincoln Cents", "US Silver Dollars", "World Coins", "Banknotes"), rowTexts(series, R.id.tvName))
        // World Coins, the third row, reads "1/2 coins": the two copies of the half crown count as
        // one held coin of the series' two.
        assertEquals("1/2 coins", rowTexts(series, R.id.tvDesc)[2])

        // A series lists its catalogues, one a country.
        tapText(host, "World Coins")
        val secondary = host.awaitFront(CatalogSecondaryActivity::class.java)
        val catalogues = secondary.findViewById<RecyclerView>(R.id.recyclerView)
        CatalogScreens.awaitRows(host, "the catalogues", catalogues, R.id.tvName) { it.size == 2 }
        assertEquals(listOf("Canada World Coins", "United Kingdom World Coins"), rowTexts(catalogues, R.id.tvName))
        // The series' catalogues were asked for with the tapped series as pid.
        assertEquals("series-world", api.calls().first { it.path == "app/v1/official-series/list" }.query["pid"])

        // A catalogue: its title, text and coins.
        tapText(host, "United Kingdom World Coins")
        val detail = host.awaitFront(CatalogDetailActivity::class.java)
        val coins = detail.findViewById<RecyclerView>(R.id.recyclerView)
        CatalogScreens.awaitRows(host, "the catalogue's coins", coins, R.id.tvCoinName) { it.isNotEmpty() }
        assertEquals(listOf("1966 United Kingdom Half Crown"), rowTexts(coins, R.id.tvCoinName))
        // The introduction counts coins, not copies: one coin in the catalogue, and one of it held
        // despite the two copies.
        assertTrue(host.textsOnScreen().contains("United Kingdom World Coins: 1 coins, 1 in your collection."))
        assertEquals("series-world.GB", api.calls().first { it.path == "app/v1/official-series/introduce" }.query["uri"])

        // Its collection page lists the same coins with what the user holds of them.
        tap(host, detail.findViewById(R.id.tvCollection))
        host.awaitFront(CatalogCollectMainActivity::class.java)
        CatalogScreens.await(host, "the collection page") { host.textsOnScreen().contains("1966 United Kingdom Half Crown") }
        assertEquals("series-world.GB", api.calls().first { it.path == "app/v1/official-series/collect-list" }.query["uri"])

        // A coin held twice opens the list of the user's copies; one deleted, the list follows.
        tapText(host, "1966 United Kingdom Half Crown")
        val more = host.awaitFront(CatalogCollectDetailsListActivity::class.java)
        val list = more.findViewById<RecyclerView>(R.id.rvCollect)
        CatalogScreens.awaitRows(host, "the copies", list, R.id.tvTitle) { it.size == 2 }
        // The copies list is asked for by the coin's uniqUri, the same CROWN the test collected.
        assertEquals(CROWN, api.calls().first { it.path == "app/v1/official-series/same-coin-list" }.query["uniqUri"])
        // The first row's more button opens a dialog, and its Delete removes that copy.
        tap(host, list.getChildAt(0).findViewById(R.id.tvMore))
        host.clickInDialog("Delete")
        // The list must drop to one row, and the store must still hold the coin once.
        CatalogScreens.awaitRows(host, "one copy left", list, R.id.tvTitle) { it.size == 1 }
        assertEquals(listOf(CROWN), store.collectedOf(user))
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.catalog.illustrated"])
    fun illustratedBookShowsTheCoinsOfASeriesByKind() {
        val host = AppHost()
        val catalog = CatalogScreens.openCatalogFromHome(host, host.startAtMain())
        val home = catalog.supportFragmentManager.fragments.filterIsInstance<CatalogFragment>().single()
        tap(host, home.requireView().findViewById(R.id.wclSearch))

        // The search centre lists the illustrated books (the seed's series).
        val center = host.awaitFront(CatalogSearchCenterActivity::class.java)
        val books = center.findViewById<RecyclerView>(R.id.rvCollect)
        // Four books are expected, one for each of the four series the home list showed.
        CatalogScreens.awaitRows(host, "the illustrated books", books, R.id.tvName) { it.size == 4 }
        tapText(host, "Banknotes")

        // The book: its kinds with their counts, and the coins of the first.
        host.awaitFront(IllustratedBookActivity::class.java)
        CatalogScreens.await(host, "the book") { host.textsOnScreen().contains("Banknotes") && host.textsOnScreen().any { it.startsWith("Commemorative") } }
        // Each kind shows its count in brackets; only Commemorative holds anything, two banknotes.
        assertTrue(host.textsOnScreen().toString(), host.textsOnScreen().containsAll(listOf("Circulation(0)", "Commemorative(2)", "Collection(0)")))
        assertEquals("series-notes", api.calls().first { it.path == "app/v1/coin-series/series-info" }.query["seriesUri"])
        // Tapping the kind lists its two banknotes.
        tapText(host, "Commemorative(2)")
        CatalogScreens.await(host, "the book's banknotes") {
            host.textsOnScreen().containsAll(listOf("1957 US 1 Dollar Silver Certificate", "2002 Euro 5 Banknote"))
        }
        api.assertNoGaps()
    }

    companion object {
        /**
         * The uniqUri of the coin that the first test collects, looks up and deletes.
         */
        private const val CROWN = "seed-halfcrown-1966"
    }
}
