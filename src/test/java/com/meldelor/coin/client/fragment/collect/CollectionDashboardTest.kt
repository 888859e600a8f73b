/*
 * Checks how the Collection tab's dashboard changes when the user collects two scanned coins.
 * Before scanning, the test installs TestMediaStore and grants camera and image permissions. It
 * opens the tab to learn the user from the dashboard call's token and records the empty figures.
 * It then scans copper and silver through Home's scanner, collects each one on the result screen,
 * and returns through View collection. Finally it reads the reloaded figures, the All tab's rows
 * and the StandInCollection records. collectFragment finds the single dashboard fragment so its
 * views can be read directly.
 */
package com.meldelor.coin.client.fragment.collect

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.COPPER
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.SILVER
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.pickFromAlbum
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.TestMediaStore
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInCollection
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.PAGER_SCROLL

/**
 * The Collection tab's dashboard: the counts and values that the stand-in computes from the user's
 * collected coins, the "All" list of them, and their change after two coins are collected.
 *
 * The coins are scanned (album pictures) and collected from the result screen, as a user does.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CollectionDashboardTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.collection.dashboard"])
    fun collectingTwoCoinsChangesTheDashboardCounts() {
        val host = AppHost()
        val main = host.startAtMain()
        // Both the album and the permissions are set up before any scan, because the camera screen
        // and the album picker need them.
        val media = TestMediaStore.install(host.app)
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        host.clickTab("Collection", PAGER_SCROLL)
        val dashboard = api.awaitCall("app/v1/collection/dashboard-v2", 10_000) { host.step() }
        // The user is read from the token the dashboard call carried; that account's collection is
        // checked at the end.
        val user = api.server().userIdOfToken(dashboard.token)
        val dash = collectFragment(main)
        val all = main.getString(R.string.All_all)
        // The All tab title carries the collected count in parentheses, which is 0 before any coin
        // is collected.
        host.runUntil("the empty dashboard") { "$all(0)" in host.textsOnScreen() }
        assertTrue(host.textsOnScreen().toString(), "${main.getString(R.string.Complete_Sets)}(0)" in host.textsOnScreen())
        // An unpaid user is told how many coins may still be collected for free.
        assertTrue(host.textsOnScreen().toString(), "You can collect 20 more coins for free" in host.textsOnScreen())
        // With nothing collected, the total value reads zero.
        assertEquals("\$0.00", dash.requireView().findViewById<android.widget.TextView>(R.id.tvValueAmount).text.toString())

        // Two coins scanned from album pictures on Home's scan entry and collected on the result
        // screen; "View collection" goes back to the tab, which reloads.
        host.clickTab("Home", PAGER_SCROLL)
        // The scanner is opened once; the loop returns to the camera screen for the second coin.
        host.click(R.id.llScanning)
        for (rgb in listOf(COPPER, SILVER)) {
            host.awaitFront(CoinRecognitionCameraActivity::class.java)
            pickFromAlbum(host, media, rgb)
            val result = host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
            host.runUntil("the result's collect button") { main.getString(R.string.Collection) in host.textsOnScreen() }
            host.click(R.id.tvByCollectBottomCollect)
            // One second of virtual time passes before the View collection text is awaited.
            host.advanceClock(Duration.ofSeconds(1))
            host.runUntil("the coin collected") { result.getString(R.string.View_collection) in host.textsOnScreen() }
            // Only after the first coin does Continue Identifying go back to the camera; after the
            // second coin the loop ends and View collection is clicked below.
            if (rgb == COPPER) host.clickText(result.getString(R.string.Continue_Identifying))
        }
        host.clickText(main.getString(R.string.View_collection))
        host.awaitFront(MainActivity::class.java)
        host.runUntil("the dashboard of two coins") { "$all(2)" in host.textsOnScreen() }
        val value = dash.requireView().findViewById<android.widget.TextView>(R.id.tvValueAmount)
        // $923.00 is the two coins' combined value as the server computes it, and the cost shows
        // the same amount.
        assertEquals("\$923.00", value.text.toString())
        assertEquals("\$923.00", dash.requireView().findViewById<android.widget.TextView>(R.id.tvCostValue).text.toString())
        // The allowance of 20 free coins, less the two collected, leaves 18.
        assertTrue(host.textsOnScreen().toString(), "You can collect 18 more coins for free" in host.textsOnScreen())
        // With coins in it, the trends tab comes first.
        assertTrue(host.textsOnScreen().toString(), main.getString(R.string.app_my_sc_trends) in host.textsOnScreen())

        // The "All" tab lists both.
        host.clickTab("$all(2)", PAGER_SCROLL)
        val allTab = dash.childFragmentManager.fragments.filterIsInstance<CollectionAllFragment>().single()
        val list = allTab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Two rows and the end row; the newest first.
        host.runUntil("the two collected coins") {
            // The clock is advanced on every pass so the list's delayed loading and binding can
            // run.
            host.advanceClock(Duration.ofMillis(100))
            // itemCount 3 is the two coins plus the end row.
            list.adapter?.itemCount == 3 && "1921 Morgan Silver Dollar" in host.textsOnScreen()
        }
        // The server keeps the collection in the order the coins were collected, the cent first,
        // while the list shows the newest first.
        assertEquals(listOf("seed-lincoln-1909", "seed-morgan-1921"),
            api.server().area(StandInCollection::class.java).collectedOf(user))
        host.runFor(300)
        api.assertNoGaps()
    }

    /**
     * single() fails unless exactly one dashboard fragment is attached to MainActivity.
     */
    private fun collectFragment(main: MainActivity): CollectMainFragmentV2 =
        main.supportFragmentManager.fragments.filterIsInstance<CollectMainFragmentV2>().single()
}
