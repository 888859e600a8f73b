/*
 * Tests the main screen for markets other than the US across three launches, each with its own
 * AppHost and StandInServer. The first two launches set German as the app language and start in
 * the US layout, where the market offer's dialog appears. Accepting sends set-country with DE and
 * rebuilds MainActivity with HomeFragmentV2. Declining sends only change=2 and leaves the user in
 * the US. The third launch presets both language and area, so the app opens directly on the three
 * tabs, whose home entries are then tapped one by one. Server state is read through StandInCatalog
 * and the recorded calls.
 */
package com.meldelor.coin.client.activity.main

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.ApplyAppraisalActivity
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.MyDetailsActivity
import com.meldelor.coin.client.activity.catalog.CatalogScreens
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.activity.catalog.CatalogScreens.rowTexts
import com.meldelor.coin.client.activity.catalog.CatalogScreens.tap
import com.meldelor.coin.client.fragment.HomeFragment
import com.meldelor.coin.client.fragment.HomeFragmentV2
import com.meldelor.coin.client.fragment.MyFragment
import com.meldelor.coin.client.fragment.catalog.CatalogFragment
import com.meldelor.coin.client.fragment.catalog.OfficialSeriesFragment
import com.meldelor.coin.client.fragment.collect.CollectMainFragment
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.util.language.MultiLanguageUtil
import com.meldelor.coin.lib.util.main.MainTypeUtil
import com.meldelor.coin.standin.StandInCatalog
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.Duration
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.viewWithText

/**
 * The main screen of the markets other than the US: the stand-in offers the market of the app's
 * language (info's changeArea), the user switches (set-country), and the main screen comes back
 * with the three tabs Home, Catalog and Collection, My opening from the Home avatar; Home's free
 * trial, expert card and scan entry open their screens.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OthersMainActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.others.switch"])
    fun aGermanSpeakingUserIsOfferedGermanyAndSwitchingGivesTheOtherMarketsScreen() {
        val host = AppHost()
        // Reading host.app first creates the application, so the language setting below has an
        // application to act on before any screen starts.
        host.app
        host.awaitRouter()
        // German, chosen in the language screen on an earlier launch.
        MultiLanguageUtil.getInstance().setLanguage(host.app, 5)
        val us = host.startAtMain()
        // The US home fragment, since no area has been chosen yet.
        assertTrue(us.supportFragmentManager.fragments.any { it is HomeFragment })

        // The stand-in offers Germany, the market of the app's language.
        host.runUntil("the market offer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView,
            "Switch to the app for Germany?") != null)
        host.clickInDialog("OK")

        // Switched: the stand-in placed the user in Germany, and the main screen is built again
        // for that market.
        host.runUntil("the new main screen") { host.top is MainActivity && host.top !== us }
        val others = host.awaitFront(MainActivity::class.java)
        // single() also fails if set-country was called more than once.
        val setCountry = api.calls().single { it.path == "app/v1/set-country" }
        assertEquals(mapOf("change" to "1", "country" to "DE", "ui" to "1"), setCountry.query)
        // The server's own record of the user's area, read through StandInCatalog by the user's
        // id.
        assertEquals("DE", api.server().area(StandInCatalog::class.java).country(CatalogScreens.userId(api, host)))
        assertEquals("DE", MainTypeUtil.getArea())
        host.runUntil("the non-US home") { others.supportFragmentManager.fragments.any { it is HomeFragmentV2 } }
        assertTrue(host.textsOnScreen().containsAll(listOf("Home", "Catalog", "Collection")))
        // Germany is what the app shows now: the next home index offers nothing.
        host.runUntil("the second home index") { api.calls().count { it.path == "app/v1/info" } >= 2 }
        // A further 300 ms lets any offer dialog from that response appear before the count is
        // checked again.
        host.runFor(300)
        assertEquals(1, api.calls().count { it.path == "app/v1/set-country" })
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.others.decline"])
    fun decliningTheOfferKeepsTheUsScreenAndTheOfferIsNotRepeated() {
        val host = AppHost()
        host.app
        host.awaitRouter()
        MultiLanguageUtil.getInstance().setLanguage(host.app, 5)
        val main = host.startAtMain()
        host.runUntil("the market offer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        host.clickInDialog("Cancel")

        // Declined: the stand-in keeps it, and the app stays in the US market.
        host.runUntil("the answer") { api.calls().any { it.path == "app/v1/set-country" } }
        // Declining sends change=2 with no country and no ui parameter, unlike accepting.
        assertEquals(mapOf("change" to "2"), api.calls().single { it.path == "app/v1/set-country" }.query)
        val user = CatalogScreens.userId(api, host)
        // The server keeps the declined market per user, and the later home index does not offer
        // it again.
        assertEquals(setOf("DE"), api.server().area(StandInCatalog::class.java).declinedMarkets(user))
        assertEquals("US", MainTypeUtil.getArea())

        // The home pulled to refresh: the home index again, without the offer.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // autoRefresh pulls the refresh layout from code, as a user's pull would. The 2 s that
        // follow let the refresh start its request.
        home.requireView().findViewById<SmartRefreshLayout>(R.id.refreshRootView).autoRefresh()
        host.advanceClock(Duration.ofSeconds(2))
        host.runUntil("the second home index") { api.calls().count { it.path == "app/v1/info" } >= 2 }
        host.runFor(300)
        // No dialog is showing and main is still on top, so neither an offer nor a rebuild
        // followed the refresh.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        assertTrue(host.top === main)
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.others.tabs"])
    fun laterLaunchGoesStraightToTheThreeTabsWhoseHomeEntriesOpenTheirScreens() {
        val host = AppHost()
        host.app
        host.awaitRouter()
        // What the switch of an earlier launch left: German, and the German market.
        MultiLanguageUtil.getInstance().setLanguage(host.app, 5)
        // With the area already DE, no market offer is expected, so only the launch screen and one
        // main screen come up.
        MainTypeUtil.setArea("DE", MainTypeUtil.APP_UI_MAIN)
        val main = host.startAtMain()
        assertEquals(listOf("LaunchActivity", "MainActivity"), host.foregroundHistory)

        // Home first; the content sits above the tab bar, which reads Home, Catalog, Collection.
        host.runUntil("the non-US home") { main.supportFragmentManager.fragments.any { it is HomeFragmentV2 } }
        // Both the content and the tab bar are children of flContent's parent, so their order and
        // bounds can be compared in one coordinate space.
        val root = main.findViewById<View>(R.id.flContent).parent as ViewGroup
        val content = main.findViewById<View>(R.id.flContent)
        val tabBar = main.findViewById<View>(R.id.fancyBottomTabBar)
        // The content comes before the tab bar among the children, ends no lower than the tab
        // bar's top and has a height. The tab bar reaches the root's bottom edge.
        assertTrue(root.indexOfChild(content) < root.indexOfChild(tabBar))
        assertTrue("content ${content.bottom} above tab bar ${tabBar.top}", content.bottom <= tabBar.top && content.height > 0)
        assertEquals(root.height, tabBar.bottom)

        // Catalog: the catalogue's series.
        host.clickTab("Catalog")
        val catalog = main.supportFragmentManager.fragments.filterIsInstance<CatalogFragment>().single()
        val official = catalog.childFragmentManager.fragments.single { it.javaClass == OfficialSeriesFragment::class.java }
        val series = official.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the series list shows exactly four rows of names.
        CatalogScreens.awaitRows(host, "the series", series, R.id.tvName) { it.size == 4 }

        // Collection.
        host.clickTab("Collection")
        host.runUntil("the collection tab") {
            // singleOrNull keeps the check false, rather than failing, while the collection
            // fragment is not yet added.
            main.supportFragmentManager.fragments.filterIsInstance<CollectMainFragment>().singleOrNull()?.isVisible == true
        }

        // Home, then the avatar: My with its lists.
        host.clickTab("Home")
        // The later taps reuse this HomeFragmentV2 instance, which holds only as long as returning
        // to MainActivity does not recreate it.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragmentV2>().single()
        host.runUntil("the home tab") { home.isVisible }
        tap(host, home.requireView().findViewById(R.id.ivMy))
        val my = host.awaitFront(MyDetailsActivity::class.java)
        host.runUntil("My") { my.supportFragmentManager.fragments.any { it is MyFragment } }
        assertTrue(host.textsOnScreen().containsAll(listOf("Appraisal", "History", "Wishlist")))
        // The whole launch made no set-country call, since no market was offered.
        assertEquals(0, api.calls().count { it.path == "app/v1/set-country" })

        // Back home, the free trial banner of a user without a subscription opens the paywall.
        my.finish()
        host.awaitFront(MainActivity::class.java)
        val freeTrial = home.requireView().findViewById<View>(R.id.clFree7Day)
        assertEquals(View.VISIBLE, freeTrial.visibility)
        tap(host, freeTrial)
        // The paywall is closed as soon as it is in front; only its opening is checked here.
        host.awaitFront(SubscriberOpenVipActivity::class.java).finish()
        host.awaitFront(MainActivity::class.java)

        // The expert card opens the appraisal form with the stand-in's experts; the scan entry the
        // camera, which asks for the free quota.
        tap(host, home.requireView().findViewById(R.id.layoutExpertAppraisalView))
        host.awaitFront(ApplyAppraisalActivity::class.java)
        host.runUntil("the experts") { "Ada Marsh" in host.textsOnScreen() }
        host.top!!.finish()
        host.awaitFront(MainActivity::class.java)
        tap(host, home.requireView().findViewById(R.id.llScanning))
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        // Waits up to 10,000 ms for the camera's check-limit request, stepping the app with
        // host.step() between checks.
        api.awaitCall("app/v1/check-limit", 10_000) { host.step() }
        api.assertNoGaps()
    }
}
