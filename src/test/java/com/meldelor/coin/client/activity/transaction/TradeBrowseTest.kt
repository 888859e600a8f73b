/*
 * Three tests drive the Trade tab from the main screen: the tag tabs and a keyword search, the
 * category screen with a highest-price filter, and a search with a lowest-price filter. Each waits
 * on the screen through TradeTestSupport's await and front helpers. Each checks both the visible
 * titles and the query of the last matching call the server recorded, so the UI and the request
 * must agree. The companion's titles tie these together: "morgan" matches only MORGAN among them,
 * and "dollar" matches MORGAN, SACAGAWEA and CA_COIN. titlesOfTab reads a pager page's adapter
 * instead of the screen, because the pages coexist and screen text would mix them.
 */
package com.meldelor.coin.client.activity.transaction

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.client.fragment.transaction.TransactionGoodsListFragment
import com.meldelor.coin.client.fragment.transaction.TransactionMainFragment
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.await
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.assertNoGapsOfThisArea
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.type
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.front
import com.meldelor.coin.client.activity.transaction.category.GoodsCategoryActivity
import com.meldelor.coin.client.activity.transaction.category.LevelClassificationActivity
import com.meldelor.coin.client.activity.transaction.category.ProductsSearchHistoryActivity
import com.meldelor.coin.client.activity.transaction.category.ProductsSearchResultActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.dialogView
import com.meldelor.coin.client.start.tap
import com.meldelor.coin.client.start.scrollIntoView
import com.meldelor.coin.client.start.viewWithText
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity

/** The Trade tab: its tag tabs and the search lead to the goods on sale. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TradeBrowseTest {

    /**
     * A new server per test method, recording every call that the query checks read.
     */
    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.trade.browse"])
    fun tagsAndSearchFindTheGoodsOnSale() {
        val host = AppHost()
        host.startAtMain()

        // The tags: Recommended lists all goods; World Coins only those from outside the US.
        host.clickTab("Transaction")
        // Recommended is the tab shown first, so the US cent must appear without choosing a tag.
        await(host, "the recommended goods") { US_COIN in host.textsOnScreen() }
        // A card below the first two: the user scrolls to it, and it opens the goods' detail.
        await(host, "the fourth card") { CA_COIN in host.textsOnScreen() }
        // The card lies below the first ones; `!!` fails if no view carries the title, and
        // scrolling first lets the click land on a shown view.
        viewWithText(host.top!!.window.decorView, CA_COIN)!!.scrollIntoView()
        host.clickText(CA_COIN)
        front(host, ProductsDetailActivity::class.java)
        // The title line follows the goods' grade and country tags.
        await(host, "the goods' title") { TradeTestSupport.text(host, R.id.tvPostTitle)?.endsWith(CA_COIN) == true }
        // Closing the detail returns to MainActivity, awaited before the next tab is chosen.
        host.top!!.finish()
        front(host, MainActivity::class.java)
        host.clickTab("World Coins")
        val main = host.top as MainActivity
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // World Coins is the pager's third page, index 2.
        assertEquals(2, pager.currentItem)
        // The order matters: CA_COIN must come before UK_COIN, and the US cent must be absent from
        // this page's data.
        await(host, "the world coins") { titlesOfTab(main, "world") == listOf(CA_COIN, UK_COIN) }
        // The newest list call for the world scene must ask for page "0", the first page.
        val tabCall = api.server().calls().last { it.path == "app/v1/trade/recommend/list" && it.query["tabScene"] == "world" }
        assertEquals("0", tabCall.query["page"])

        // The search: a keyword finds the goods whose title has it.
        host.click(R.id.editText)
        host.awaitFront(ProductsSearchHistoryActivity::class.java)
        type(host, R.id.editText, "morgan")
        host.click(R.id.tvSearch)
        host.awaitFront(ProductsSearchResultActivity::class.java)
        await(host, "the search result") { MORGAN in host.textsOnScreen() }
        // The keyword filtered the list: the US cent, listed before the search, is gone.
        assertFalse(US_COIN in host.textsOnScreen())
        // The keyword is sent exactly as typed, in lower case.
        assertEquals("morgan", api.server().calls().last { it.path == "app/v1/trade/recommend/search" }.query["keyword"])
        // (The search screen closed itself when it opened the result.)
        host.top!!.finish()
        host.step()

        assertNoGapsOfThisArea(api)
    }

    @Test
    @Config(instrumentedPackages = ["process.trade.category"])
    fun aCategoryOfTheTradeTabListsItsGoods() {
        val host = AppHost()
        host.startAtMain()

        // The Trade tab's category entry lists the countries of the goods on sale; one opens its goods.
        host.clickTab("Transaction")
        // isShown is true only once the entry and all its parents are visible, so the click waits
        // for the tab to finish laying out.
        await(host, "the category entry") { host.top!!.findViewById<View>(R.id.tvClassify).isShown }
        host.click(R.id.tvClassify)
        front(host, GoodsCategoryActivity::class.java)
        await(host, "the countries") { "Canada" in host.textsOnScreen() && "United Kingdom" in host.textsOnScreen() }
        host.clickText("Canada")
        front(host, LevelClassificationActivity::class.java)
        await(host, "Canada's goods") { CA_COIN in host.textsOnScreen() }
        // The level screen lists the "Coins" level together with both countries, not only the
        // chosen one.
        assertTrue(host.textsOnScreen().containsAll(listOf("Coins", "Canada", "United Kingdom")))
        val call = api.server().calls().last { it.path == "app/v1/trade/recommend/search" }
        // The chosen country reaches the server as its code, CA.
        assertEquals("CA", call.query["secCategory"])

        // The filter's highest price, 19.99, is sent as 1999 cents; the goods under it stay listed.
        host.click(R.id.filterView)
        host.dialogView<EditText>(R.id.etMaxPrice).setText("19.99")
        host.dialogView<View>(R.id.tvShowGoods).tap()
        host.step()
        // The earlier unfiltered search had no maxPrice, so waiting for one that has it makes the
        // "last" call below the filtered one.
        await(host, "the filtered goods") { api.server().calls().any { it.path == "app/v1/trade/recommend/search" && !it.query["maxPrice"].isNullOrEmpty() } }
        val filtered = api.server().calls().last { it.path == "app/v1/trade/recommend/search" }
        // 19.99 typed becomes 19.99 × 100 = 1999 cents.
        assertEquals("1999", filtered.query["maxPrice"])
        // The filter keeps the country it was opened under.
        assertEquals("CA", filtered.query["secCategory"])
        await(host, "Canada's goods under 19.99") { CA_COIN in host.textsOnScreen() }
        assertNoGapsOfThisArea(api)
    }

    @Test
    @Config(instrumentedPackages = ["process.trade.filter"])
    fun thePriceFilterOfTheSearchSendsTheTypedCents() {
        val host = AppHost()
        host.startAtMain()

        // A search for "dollar" finds three goods, one of them at $2.00.
        host.clickTab("Transaction")
        await(host, "the recommended goods") { US_COIN in host.textsOnScreen() }
        host.click(R.id.editText)
        host.awaitFront(ProductsSearchHistoryActivity::class.java)
        type(host, R.id.editText, "dollar")
        host.click(R.id.tvSearch)
        host.awaitFront(ProductsSearchResultActivity::class.java)
        // "dollar" appears in all three titles, so each must be listed before filtering.
        await(host, "the search result") { host.textsOnScreen().containsAll(listOf(MORGAN, SACAGAWEA, CA_COIN)) }

        // The filter's lowest price, 2.01, is sent as 201 cents: the $2.00 goods leave the list.
        host.click(R.id.tvSearch)
        host.dialogView<EditText>(R.id.etMinPrice).setText("2.01")
        host.dialogView<View>(R.id.tvShowGoods).tap()
        host.step()
        // Waits for a search carrying minPrice, so the call read next is the filtered one and not
        // the first search.
        await(host, "the filtered search") { api.server().calls().any { it.path == "app/v1/trade/recommend/search" && !it.query["minPrice"].isNullOrEmpty() } }
        val call = api.server().calls().last { it.path == "app/v1/trade/recommend/search" }
        // 2.01 becomes 201 cents, and the keyword is sent again with it.
        assertEquals("201", call.query["minPrice"])
        assertEquals("dollar", call.query["keyword"])
        // The $2.00 goods fall under 201 cents and leave; the other two stay.
        await(host, "the goods from 2.01") { SACAGAWEA !in host.textsOnScreen() && MORGAN in host.textsOnScreen() && CA_COIN in host.textsOnScreen() }
        assertNoGapsOfThisArea(api)
    }

    /** The goods titles the Trade tab's page of [scene] lists (pages are kept alive side by side). */
    private fun titlesOfTab(main: MainActivity, scene: String): List<String?> {
        // single() fails if MainActivity holds no trade fragment or more than one.
        val trade = main.supportFragmentManager.fragments.filterIsInstance<TransactionMainFragment>().single()
        // Picks the page whose "tabScene" argument equals scene; single() fails if no page or
        // several pages match.
        val page = trade.childFragmentManager.fragments.filterIsInstance<TransactionGoodsListFragment>()
            .single { it.arguments?.getString("tabScene") == scene }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Only SaleGoodsBean rows count, and rows whose isRecommendGoods is true are dropped,
        // while null or false are kept.
        return (list.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<SaleGoodsBean>()
            .filter { it.isRecommendGoods != true }.map { it.title }
    }

    companion object {
        const val US_COIN = "1909-S VDB Lincoln Cent"
        const val MORGAN = "1921 Morgan Silver Dollar"
        const val SACAGAWEA = "2000-P Sacagawea Dollar"
        const val CA_COIN = "1987 Canada 1 Dollar Loon"
        const val UK_COIN = "1966 United Kingdom Half Crown"
    }
}
