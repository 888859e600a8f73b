package com.meldelor.coin.client.activity.transaction.products

import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.front
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.await
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.assertNoGapsOfThisArea
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.text
import com.meldelor.coin.client.activity.transaction.TradeTestSupport.user
import com.meldelor.coin.client.activity.user.SellerShopActivity
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.CLICK_ANIMATION
import com.meldelor.coin.client.start.callApi
import com.meldelor.coin.client.start.dialogView
import com.meldelor.coin.client.start.clickTab
import org.robolectric.shadows.ShadowDialog
import com.meldelor.coin.standin.StandInCommunity
import com.meldelor.coin.standin.StandInServer
import com.meldelor.coin.standin.StandInTrade
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.tap

/** A product's detail: favourite it, translate its description, follow its shop and visit the shop. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductsDetailTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.trade.detail"])
    fun favouriteTranslateAndFollowTheShop() {
        val host = AppHost()
        host.startAtMain()
        val user = user(host, api)
        val trade = api.server().area(StandInTrade::class.java)

        openMorgan(host)

        // The goods favourite: kept by the stand-in, counted on the screen.
        host.click(R.id.ivCollectBtn)
        val favourited = System.currentTimeMillis()
        host.advanceClock(Duration.ofMillis(400))
        await(host, "the favourite") { "goods-2" in trade.goodsFavoritesOf(user) && text(host, R.id.tvCollectNum) == "1" }

        // The description's translation.
        host.click(R.id.tvTranslate)
        await(host, "the translation") { text(host, R.id.tvDescription) == "[en] 1921 Morgan Silver Dollar, grade MS-62." }
        assertEquals("Original", text(host, R.id.tvTranslate))

        // Following the shop, then its page lists its goods; unfollowing there.
        host.click(R.id.ivCollectSeller)
        host.advanceClock(Duration.ofMillis(400))
        await(host, "the shop followed") { StandInTrade.SHOP_URI in trade.shopFavoritesOf(user) }
        // The server's notification prompt for a followed shop: "not now", as a person would.
        host.runFor(500)
        org.robolectric.shadows.ShadowDialog.getShownDialogs()
            .filterIsInstance<com.meldelor.coin.client.dialog.notification.CommonNotificationDialog>()
            .filter { it.isShowing }
            .forEach { it.findViewById<android.view.View>(R.id.tvNotOpen).tap() }
        host.step()
        host.click(R.id.llSellerUserInfo)
        front(host, SellerShopActivity::class.java)
        await(host, "the shop's goods") { "Stand-in Coin Shop" in host.textsOnScreen() && MORGAN in host.textsOnScreen() }
        host.click(R.id.ivCollectSeller)
        host.advanceClock(Duration.ofMillis(400))
        await(host, "the shop unfollowed") { trade.shopFavoritesOf(user).isEmpty() }
        host.top!!.finish()

        // Removing the goods favourite.
        front(host, ProductsDetailActivity::class.java)
        // The button takes one tap in 800 ms of real time; the way here can be quicker than that.
        host.runFor(900 - (System.currentTimeMillis() - favourited))
        host.click(R.id.ivCollectBtn)
        host.advanceClock(Duration.ofMillis(400))
        await(host, "the favourite removed") { trade.goodsFavoritesOf(user).isEmpty() && text(host, R.id.tvCollectNum) == "Collection" }
        assertNoGapsOfThisArea(api)
    }

    @Test
    @Config(instrumentedPackages = ["process.trade.sharereport"])
    fun theShareSheetReportsTheProduct() {
        val host = AppHost()
        host.startAtMain()
        val user = user(host, api)
        openMorgan(host)

        // The share sheet's Report, with a reason: the stand-in keeps the report on the product.
        host.click(R.id.ivShare)
        host.advanceClock(CLICK_ANIMATION)
        host.clickInDialog("Report")
        host.dialogView<EditText>(R.id.etDescription).setText("Not a real coin")
        host.dialogView<View>(R.id.tvSubmit).tap()
        val community = api.server().area(StandInCommunity::class.java)
        await(host, "the report") { community.reports.isNotEmpty() }
        val report = community.reports.single()
        assertEquals(listOf(user, "goods-2", "Not a real coin"), listOf(report["by"], report["thread"], report["desc"]))
    }

    @Test
    @Config(instrumentedPackages = ["process.trade.follows"])
    fun myFollowedShopsOpenAShopAndRemoveIt() {
        val host = AppHost()
        host.startAtMain()
        val user = user(host, api)
        val trade = api.server().area(StandInTrade::class.java)
        host.callApi<TransactionService, Any?> { addShopFavorite(StandInTrade.SHOP_URI) } // followed earlier

        // My › Follow lists the shop with its goods count; it opens the shop.
        host.clickTab("My")
        host.clickTab("Follow")
        await(host, "the followed shop") { "Stand-in Coin Shop" in host.textsOnScreen() }
        assertTrue(host.textsOnScreen().any { it.matches(Regex("\\d+ items")) })
        host.clickText("Stand-in Coin Shop")
        host.advanceClock(Duration.ofMillis(500))
        front(host, SellerShopActivity::class.java).finish()
        host.step()

        // Removed from the list.
        host.click(R.id.iv_more)
        host.clickInDialog("Remove")
        await(host, "the shop removed") { trade.shopFavoritesOf(user).isEmpty() && "Stand-in Coin Shop" !in host.textsOnScreen() }
        assertNoGapsOfThisArea(api)
    }

    /** The Trade tab lists the goods on sale; the Morgan dollar opens its detail with its shop. */
    private fun openMorgan(host: AppHost) {
        host.clickTab("Transaction")
        await(host, "the goods on sale") { MORGAN in host.textsOnScreen() }
        host.clickText(MORGAN)
        front(host, ProductsDetailActivity::class.java)
        await(host, "the detail") { text(host, R.id.tvUserName) == "Stand-in Coin Shop" || "Stand-in Coin Shop" in host.textsOnScreen() }
    }

    companion object {
        const val MORGAN = "1921 Morgan Silver Dollar"
    }
}
