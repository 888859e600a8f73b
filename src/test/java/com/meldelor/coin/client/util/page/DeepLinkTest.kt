/*
 * Feeds links to MainJumpPageUtil.handleJumpUrl, and taps a home banner, on a running app, then
 * reads which activities each one started from Robolectric's queue of started activities. Both
 * tests start Main through AppHost and wait on its clock for what the links depend on: info's host
 * whitelist, the home banners, or the wish-detail answer. The queue of started activities is
 * shared by every link and by the app's own start. It is therefore emptied before each check, or
 * an earlier start would be read as the current link's result.
 */
package com.meldelor.coin.client.util.page

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.catalog.CatalogActivity
import com.meldelor.coin.client.activity.catalog.CatalogScreens
import com.meldelor.coin.client.fragment.HomeFragment
import com.meldelor.coin.client.widgets.ActivitiesBannerView
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.meldelor.coin.standin.StandInCatalog
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URLEncoder
import java.time.Duration
import com.meldelor.coin.client.start.scrollIntoView
import com.meldelor.coin.client.start.tap

/**
 * Every path that MainJumpPageUtil knows, as a push's data, a banner or a web page hands it over
 * (hcoin:// links, and https links that wrap a target in jumpType / jumpPath / jumpLimit), opens its
 * screen; a web link to a host outside the whitelist that info gives opens nothing; a tap on a
 * home banner follows the banner's link. The screens
 * belong to their own areas: this test checks only which screen each link starts.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkTest {

    /**
     * Runs StandInServer for each test and records the app's API calls, which the tests read back
     * through calls() and awaitCall.
     */
    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.web.deeplinks"])
    fun everyDeepLinkPathOpensItsScreen() {
        val host = AppHost()
        val main = host.startAtMain()
        // The table's web links are built on this base URL, so they carry whatever host the
        // configuration gives in this run.
        val web = ConfigCenter.instance.getWebBaseUrl()
        // Web links are refused until info's whitelist has arrived, so without this wait the
        // whitelisted rows below would also open nothing.
        host.runUntil("the whitelist from info") { CoinConfigStore.isWhitelistedHost(web) }

        // A home banner: the stand-in's "World coin catalog" banner (hcoin://catalog), tapped.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The banner strip sits inside the Home fragment's view; its RecyclerView holds one item
        // per banner.
        val banners = home.requireView().findViewById<ActivitiesBannerView>(R.id.blindBoxBanner)
        val rv = banners.findViewById<RecyclerView>(R.id.activitiesRv)
        // Two banners must be loaded; the catalog banner is the second, at adapter position 1.
        host.runUntil("the home banners") { banners.visibility == View.VISIBLE && rv.adapter?.itemCount == 2 }
        // Moving the clock on and running 300 ms lets the list lay out and settle before a holder
        // is looked up.
        host.advanceClock(Duration.ofMillis(100))
        host.runFor(300)
        host.runUntil("the second banner") { rv.findViewHolderForAdapterPosition(1) != null }
        // Drains the starts left over from launching the app, so the next read returns only what
        // the tap starts.
        while (shadowOf(host.app).nextStartedActivity != null) { /* what the start left */ }
        // The user scrolls Home down to the second banner and taps it.
        assertTrue(rv.findViewHolderForAdapterPosition(1)!!.itemView.scrollIntoView().tap())
        assertEquals(CatalogActivity::class.java.name, shadowOf(host.app).nextStartedActivity?.component?.className)

        fun wrapped(jumpType: String, target: String, limit: String? = null) =
            "hcoin://?jumpType=$jumpType&jumpPath=" + URLEncoder.encode(target, "UTF-8") +
                    (limit?.let { "&jumpLimit=$it" } ?: "")

        // Each value holds the short class names a link starts, joined by commas, and an empty
        // value means nothing started. linkedMapOf keeps insertion order, so a failure prints
        // expected and actual in the same order. The home-page link that carries hc_tk expects the
        // appraisal report, not Main.
        val links = linkedMapOf(
            "hcoin://home-page" to "MainActivity",
            "https://$HOST/home-page?active=scan" to "MainActivity",
            "hcoin://home-page?utm_source=email&hc_tk=ident-1" to "AppraisalResultDetailsActivity",
            "hcoin://trade" to "MainActivity",
            "hcoin://trade-goods?uri=goods-1" to "ProductsDetailActivity",
            "hcoin://trade-order?uri=order-1" to "OrderDetailActivity",
            "hcoin://trade-feedback-info?uri=goods-1" to "FeedbackListActivity",
            "hcoin://goods-list-search?goodsName=Morgan" to "ProductsSearchResultActivity",
            "hcoin://publish-products" to "PublishProductsActivity",
            "hcoin://posted-list?type=1" to "PublishGoodsListActivity",
            "hcoin://bill-list" to "UserBalanceActivity",
            "hcoin://recognition-result?fromType=1&uri=rec-1" to "CoinRecognitionResultActivity",
            "hcoin://recognition-result?fromType=2&collectUri=col-1" to "CoinRecognitionResultActivity",
            "hcoin://recognition-result?fromType=3&uri=coin-1" to "CoinRecognitionResultActivity",
            "hcoin://recognition-result?fromType=5&uri=rec-1" to "CoinRecognitionResultActivity",
            "hcoin://recognition-result?fromType=7&uri=coin-1" to "CoinRecognitionResultActivity",
            "hcoin://recognition-collection?type=0" to "MainActivity",
            // The collection is a tab of the main screen.
            "hcoin://recognition-collection?type=1" to "MainActivity",
            "hcoin://catalog" to "CatalogActivity",
            "hcoin://catalog-detail?uri=catalog-1" to "CatalogDetailActivity",
            "hcoin://group-detail?seriesGroupUri=group-1" to "CoinRecognitionResultActivity",
            "hcoin://apply-appraisal?type=1" to "ApplyAppraisalActivity",
            "hcoin://appraisal-detail?uri=ident-1" to "AppraisalResultDetailsActivity",
            "hcoin://in-app-buy-appraisal?type=1" to "SubscriberOpenVipActivity",
            "hcoin://in-app-buy-appraisal?type=2" to "CoinRecognitionOpenVipActivity",
            "hcoin://user-message-list" to "UserMessageActivity",
            "hcoin://feedback-suggestion-reply" to "NotificationsActivity",
            // The prizes need a Google account: an anonymous user is sent to Google's sign-in first.
            "hcoin://box-my-prize" to "",
            "hcoin://coin-promotion" to "CoinPromotionActivity",
            "$web/activity/blindbox" to "CommonWebViewActivity",
            // Wrapped links: a web page on a whitelisted host, and an app link handed on.
            wrapped("1", "$web/introduce/help") to "CommonWebViewActivity",
            "$web/?jumpType=1&jumpPath=" + URLEncoder.encode("$web/privacy-policy", "UTF-8") to "CommonWebViewActivity",
            wrapped("2", "$web/catalog") to "CatalogActivity",
            // Refused: hosts outside the whitelist (an app link handed on included), a limit the app
            // does not know, no target, an unknown type.
            wrapped("1", "https://elsewhere.example/introduce/help") to "",
            "https://elsewhere.example/activity/blindbox" to "",
            wrapped("1", "$web/introduce/help", limit = "3") to "",
            "hcoin://?jumpType=1" to "",
            wrapped("2", "hcoin://catalog") to "",
            "hcoin://in-app-buy-appraisal?type=9" to "",
        )
        // Filled in the order of links, so the two joined strings line up entry by entry.
        val opened = linkedMapOf<String, String>()
        for (link in links.keys) {
            // Every link is handed to the same main activity, one after another.
            MainJumpPageUtil.handleJumpUrl(main, link)
            val started = ArrayList<String>()
            // Pops every start this link caused until the queue is empty; a start with no
            // component is recorded by its action instead of a class name.
            while (true) started.add(shadowOf(host.app).nextStartedActivity?.let { it.component?.className?.substringAfterLast('.') ?: "${it.action}" } ?: break)
            opened[link] = started.joinToString(",")
        }
        // Comparing the whole joined tables makes one failure show every link that differs, not
        // just the first.
        assertEquals(links.entries.joinToString("\n"), opened.entries.joinToString("\n"))
    }

    /**
     * A wish link (recognition-result with fromType 3, as a push about a wished coin hands it over)
     * opens the wished coin's result from the stand-in's wish-detail; a coin that is not on the
     * wishlist is answered with an error, and the result screen says it cannot recognise it.
     */
    @Test
    @Config(instrumentedPackages = ["process.web.wishlink"])
    fun aWishLinkOpensTheWishedCoinsResult() {
        val host = AppHost()
        val main = host.startAtMain()
        // A coin that the user wished for on the result screen earlier.
        val user = CatalogScreens.userId(api, host)
        // The coin goes onto this user's wishlist before the link is followed, so wish-detail has
        // it to return.
        api.server().area(StandInCatalog::class.java).wish(user, "seed-morgan-1921")

        MainJumpPageUtil.handleJumpUrl(main, "hcoin://recognition-result?fromType=3&uri=seed-morgan-1921")
        // One step lets the start that handleJumpUrl requested come to the front.
        host.step()
        val result = host.awaitFront(CoinRecognitionResultActivity::class.java)
        // Waits up to 10 seconds for the server to log the call, stepping the app meanwhile; code
        // 0 is a successful answer.
        val detail = api.awaitCall("app/v1/official-series/wish-detail", 10_000) { host.step() }
        assertEquals(0, detail.code)
        host.runUntil("the wished coin") { "1921 Morgan Silver Dollar" in host.textsOnScreen() }
        // Finishing the result screen returns to Main, so the second link opens a new result
        // screen rather than reusing this one.
        result.finish()
        host.awaitFront(MainActivity::class.java)

        // A coin that is not on the wishlist.
        MainJumpPageUtil.handleJumpUrl(main, "hcoin://recognition-result?fromType=3&uri=seed-loon-1987")
        host.step()
        host.awaitFront(CoinRecognitionResultActivity::class.java)
        // The count must reach 2, so the first coin's earlier call cannot satisfy this wait.
        host.runUntil("the refused wish detail") {
            api.calls().count { it.path == "app/v1/official-series/wish-detail" } == 2
        }
        // The last logged wish-detail call belongs to the coin that is not on the wishlist, and
        // its code 1 is the error answer.
        assertEquals(1, api.calls().last { it.path == "app/v1/official-series/wish-detail" }.code)
    }

    companion object {
        /**
         * Host of the web link in the table that opens Main with active=scan.
         */
        private const val HOST = "api.vendor.example"
    }
}
