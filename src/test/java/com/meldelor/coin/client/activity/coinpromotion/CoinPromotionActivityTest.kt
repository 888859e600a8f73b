/*
 * Opens the coin promotion page by its deep link from main and waits for its request and its list.
 * It scrolls past the header to the groups and checks a group and one of its goods. Tapping that
 * goods opens its detail, whose request must name the goods' uri.
 */
package com.meldelor.coin.client.activity.coinpromotion

import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.await
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.assertNoGapsOfThisArea
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The coin promotion page (its deep link): the goods on sale in groups; one opens its detail. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoinPromotionActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.trade.promotion"])
    fun thePromotionListsTheGoodsOnSaleByGroup() {
        val host = AppHost()
        host.startAtMain()
        MainJumpPageUtil.handleJumpUrl(host.top, "hcoin://coin-promotion")
        host.awaitFront(CoinPromotionActivity::class.java)
        // The page's request must arrive within 10_000, the host stepping between checks, and
        // answer code 0.
        assertEquals(0, api.awaitCall("app/v1/trade/goods/coin-promotion", 10_000) { host.step() }.code)
        val list = host.top!!.findViewById<RecyclerView>(R.id.recyclerView)
        // The header fills the screen: the user scrolls down to the groups.
        await(host, "the promotion") { (list.adapter?.itemCount ?: 0) > 1 }
        list.scrollToPosition(1)
        try {
            await(host, "the groups") {
                host.textsOnScreen().containsAll(listOf("US Coins", "3 on sale", "1909-S VDB Lincoln Cent"))
            }
        } catch (e: AssertionError) {
            throw AssertionError("items ${list.adapter?.itemCount}, children ${list.childCount}, height ${list.height}", e)
        }
        host.clickText("1909-S VDB Lincoln Cent")
        host.awaitFront(ProductsDetailActivity::class.java)
        // The detail counts as loaded only once its request has reached the server.
        await(host, "the detail") { api.server().calls().any { it.path == "app/v1/trade/goods/detail" } }
        // The detail was asked for with the tapped goods' uri, goods-1.
        assertEquals("goods-1", api.server().calls().last { it.path == "app/v1/trade/goods/detail" }.query["uri"])
        assertNoGapsOfThisArea(api)
    }
}
