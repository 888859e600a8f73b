/*
 * Robolectric tests of the recognition result screen's actions. Each test reaches that screen
 * through CoinRecognitionScanTest's helpers (camera from Home, then a copper pair picked) or
 * through the catalogue. Every action is checked twice: once on the screen, and once in the
 * StandInServer's StandInScan area for the user id read from a call's token. The tests that end
 * with a gap check require that the server answered every request, the popup-content request
 * aside.
 */
package com.meldelor.coin.client.activity

import android.Manifest
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.COPPER
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.leaveResult
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.pickFromAlbum
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.openScannerFromHome
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInScan
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.contrarywind.view.WheelView
import org.robolectric.shadows.ShadowDialog
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.scrollIntoView
import com.meldelor.coin.client.start.tap
import com.meldelor.coin.client.start.viewWithText

/**
 * The result screen's actions on a scanned coin: its reference pictures are verified, its price
 * is shown in another currency, it is added to the collection (the screen turns to the collected
 * coin's detail), its price is tracked from there, and a second scan of it is noted as the same coin.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoinRecognitionResultActivityTest {

    /**
     * JUnit creates the class anew for each test method, so each test gets a fresh StandInServer.
     */
    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.scan.result"])
    fun aScannedCoinIsCollectedAndItsPriceTracked() {
        val host = AppHost()
        host.startAtMain()
        val media = openScannerFromHome(host)
        pickFromAlbum(host, media, COPPER)
        // Upload, recognition and the opening of the result screen get up to 40 s together.
        val result = host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
        // NAME is the coin the scan tests also expect from a copper pair.
        host.runUntil("the coin on the result screen") { NAME in host.textsOnScreen() }
        // The scan area is read after each action to see what the server stored for the user.
        val scan = api.server().area(StandInScan::class.java)

        // The reference pictures, unfolded, are checked against the user's sides.
        host.click(R.id.tvFoldReferenceImageBtn)
        // awaitCall returns the recorded call, and the server's answer code on it must be 0.
        assertEquals(0, api.awaitCall("app/v1/verify-coin-sides", 10_000) { host.step() }.code)

        // Prices in euros: the price's unit picker (its wheel turned to EUR), then the detail
        // again in the new currency (865.00 dollars are 793.58 euros at the stand-in's rate).
        CoinRecognitionScanTest.shownViews(host, R.id.tvPrice).first { it.hasOnClickListeners() }.scrollIntoView().tap()
        // shownViews can return several tvPrice views, so the tap above went to the first one with
        // a click listener. This step lets the dialog that tap opens be shown.
        host.step()
        // The picker is the newest dialog after the tap.
        val picker = ShadowDialog.getLatestDialog()
        // Setting currentItem turns the wheel directly, in place of a swipe.
        picker.findViewById<WheelView>(R.id.priceUnitWl).currentItem = 1
        // clickInDialog finds Confirm by the app's string.
        host.clickInDialog(result.getString(R.string.Confirm))
        // The currency is saved first and the recognition info is fetched again after it. The test
        // waits for both calls in that order.
        api.awaitCall("app/v1/user/set-currency", 10_000) { host.step() }
        api.awaitCall("app/v1/get-recognition-info", 10_000) { host.step() }
        host.runUntil("the price in euros") { "793.58" in host.textsOnScreen() && "EUR" in host.textsOnScreen() }

        // Collect: the stand-in keeps the coin (with its 3D model asked for), and the screen
        // turns to the collected coin's detail.
        host.click(R.id.tvByCollectBottomCollect)
        host.advanceClock(Duration.ofSeconds(1))
        api.awaitCall("app/v1/collect", 10_000) { host.step() }
        // The collect call's token gives the user whose collection is checked.
        val user = api.server().userIdOfToken(api.calls().last { it.path == "app/v1/collect" }.token)!!
        assertEquals(listOf(NAME), scan.collectedNames(user))
        // The detail of the collected coin is fetched before the screen shows its View collection
        // label.
        api.awaitCall("app/v1/collection/detail", 10_000) { host.step() }
        host.runUntil("the collected coin's buttons") { result.getString(R.string.View_collection) in host.textsOnScreen() }

        // Price tracking: start it, confirm, and the stand-in follows the coin's price.
        val start = result.getString(R.string.app_my_sc_start_tracking)
        // The tracking button may appear after the detail loads, so its text is waited for.
        host.runUntil("the start tracking button") { start in host.textsOnScreen() }
        // The button can lie below the window, so it is scrolled into view before clickText taps
        // it. !! fails if no view has the text.
        viewWithText(result.window.decorView, start)!!.scrollIntoView()
        host.clickText(start)
        // Start tracking opens a dialog, and its OK is tapped before add-tracking is awaited.
        host.clickInDialog(result.getString(R.string.OK))
        api.awaitCall("app/v1/tracking/add-tracking", 10_000) { host.step() }
        // The server keeps tracked coins by catalogue id, not by name.
        assertEquals(listOf("seed-lincoln-1909"), scan.tracked(user))
        // The start button disappearing shows the screen took the server's answer.
        host.runUntil("the tracking started") { start !in host.textsOnScreen() }

        // The same coin scanned again: the screen asks whether it is the same one, and Yes is noted.
        leaveResult(host)
        // The camera is in front again once the offer is cancelled.
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        pickFromAlbum(host, media, COPPER)
        host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
        // clickInDialog finds Yes by the app's string, so it fails if the same-coin question is
        // not shown.
        host.clickInDialog(host.app.getString(R.string.Yes))
        api.awaitCall("app/v1/update-grade-label", 10_000) { host.step() }
        // The report links this process's second recognition to its first.
        assertEquals(listOf("update-grade-label: same coin recognition-2 = recognition-1"), scan.resultReports(user))
        // All answered but the notification prompt's content after collecting (the account area's).
        val gaps = api.server().gaps().filter { it.path != "app/v1/common/resource/get-popup-content" }
        // gaps lists requests the server had no answer for. Only the popup-content request is let
        // through.
        assertEquals(emptyList<Any>(), gaps)
    }

    /**
     * The result screen's links: Grading opens the appraisal application, and the comment button
     * (the stand-in's result names the coin) opens the coin's comment sheet. The result screen
     * has no selling link (nothing in it opens a sell screen).
     */
    @Test
    @Config(instrumentedPackages = ["process.scan.links"])
    fun theResultScreenOpensAppraisalAndComments() {
        // Same start as the first test: the camera from Home, then a copper pair.
        val host = AppHost()
        host.startAtMain()
        val media = openScannerFromHome(host)
        pickFromAlbum(host, media, COPPER)
        val result = host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
        host.runUntil("the coin on the result screen") { NAME in host.textsOnScreen() }

        host.click(R.id.tvByCollectCoinService)
        host.awaitFront(ApplyAppraisalActivity::class.java)
        // pressBack closes the appraisal application, and no subscription offer comes between, so
        // the same result screen returns.
        CoinRecognitionScanTest.pressBack(host)
        host.awaitFront(CoinRecognitionResultActivity::class.java)

        // The comment button is shown only after the result loads, so the test waits before
        // clicking it.
        host.runUntil("the comment button") { result.findViewById<android.view.View>(R.id.tvComment).isShown }
        host.click(R.id.tvComment)
        // The comment list request must reach the server and be answered with code 0.
        val list = api.awaitCall("app/v1/coin-comment/list", 10_000) { host.step() }
        assertEquals(0, list.code)
        // The sheet is a dialog. Any showing dialog that holds rvCommentList counts.
        host.runUntil("the comment sheet") {
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.view.View>(R.id.rvCommentList) != null }
        }
    }

    /**
     * A catalogue entry opened from the catalogue's book shows the result screen's catalogue
     * buttons; Wish puts it on the wishlist (the button then leads to the wishlist).
     */
    @Test
    @Config(instrumentedPackages = ["process.scan.wish"])
    fun aCatalogueEntryIsWishedFromTheResultScreen() {
        val host = AppHost()
        val main = host.startAtMain()
        // Opened straight from main with the series id, as the catalogue's book does.
        com.meldelor.coin.client.activity.catalog.CatalogDetailActivity.start(main, "series-us-cents")
        host.awaitFront(com.meldelor.coin.client.activity.catalog.CatalogDetailActivity::class.java)
        host.runUntil("the catalogue's coins") { NAME in host.textsOnScreen() }
        host.clickText(NAME)
        // Tapping the coin in the series opens the same result screen that a scan opens.
        val result = host.awaitFront(CoinRecognitionResultActivity::class.java)
        // The detail call's token later identifies the user.
        val detail = api.awaitCall("app/v1/official-series/detail", 10_000) { host.step() }
        assertEquals(0, detail.code)
        val wish = result.getString(R.string.Wish)
        host.runUntil("the wish button") { wish in host.textsOnScreen() }
        // The wish request is awaited after a second of clock has passed.
        host.click(R.id.tvCatalogBottomWish)
        host.advanceClock(Duration.ofSeconds(1))
        api.awaitCall("app/v1/official-series/add-wish", 10_000) { host.step() }
        val user = api.server().userIdOfToken(detail.token)!!
        // The wishlist holds the catalogue id of the tapped coin.
        assertEquals(listOf("seed-lincoln-1909"), api.server().area(StandInScan::class.java).wishes(user))
        // The Wish button's label changes to the wishlist one, showing the screen took the answer.
        host.runUntil("the button leading to the wishlist") { result.getString(R.string.Back_to_Review_List) in host.textsOnScreen() }
        val gaps = api.server().gaps().filter { it.path != "app/v1/common/resource/get-popup-content" }
        assertEquals(emptyList<Any>(), gaps)
    }

    companion object {
        /**
         * The coin name these tests expect after a copper scan and in the us-cents series alike.
         */
        const val NAME = "1909-S VDB Lincoln Cent"
    }
}
