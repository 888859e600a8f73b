package com.meldelor.coin.client.fragment.coin

import android.Manifest
import android.view.View
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.COPPER
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.SILVER
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.leaveResult
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.pickFromAlbum
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.openScannerFromHome
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.pressBack
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.shownViews
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.TestMediaStore
import com.meldelor.coin.client.bean.collect.CreateSetSuccessBean
import com.meldelor.coin.client.dialog.collect.AddMultiCollectDialog
import com.meldelor.coin.client.dialog.collect.BatchSelectBottomDialog
import com.meldelor.coin.client.fragment.collect.CollectionUi
import com.meldelor.coin.client.service.CollectService
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInScan
import com.meldelor.coin.standin.StandInServer
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import com.meldelor.coin.client.start.callApi
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.tap

/**
 * The recognition history in My: a scan the user made is listed, opens on the result screen (the
 * stand-in's get-recognition-info), and is deleted from the row's menu.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoinRecognitionHistoryFragmentTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.scan.history"])
    fun aScanIsListedOpenedAndDeleted() {
        val host = AppHost()
        val main = host.startAtMain()
        scanTheCentFromHome(host)

        // My: the history lists the scan, under the subscription banner of an unpaid user.
        host.clickTab(main.getString(R.string.My))
        api.awaitCall("app/v1/recognition/list", 10_000) { host.step() }
        host.runUntil("the scan in the history") { NAME in host.textsOnScreen() }
        host.runUntil("the history banner") { "Subscribe to keep your whole scan history" in host.textsOnScreen() }

        // One opens on the result screen, fetched by its uri. The history loads twice (on opening,
        // and for the new scan the result screen announced); the row is tapped once both are in.
        host.runUntil("the second history load") { api.calls().count { it.path == "app/v1/recognition/list" } >= 2 }
        host.runFor(500)
        host.clickText(NAME)
        host.advanceClock(com.meldelor.coin.client.start.CLICK_ANIMATION)
        host.awaitFront(CoinRecognitionResultActivity::class.java)
        api.awaitCall("app/v1/get-recognition-info", 10_000) { host.step() }
        host.runUntil("the coin from the history") { NAME in host.textsOnScreen() }
        pressBack(host)
        host.awaitFront(MainActivity::class.java)

        // The row's menu removes it from the history.
        shownViews(host, R.id.iv_more).first().tap()
        host.step()
        host.clickInDialog(host.app.getString(R.string.app_identify_wd_remove_from_history))
        host.clickInDialog(host.app.getString(R.string.Confirm))
        api.awaitCall("app/v1/recognition/delete", 10_000) { host.step() }
        val user = api.server().userIdOfToken(api.calls().last { it.path == "app/v1/recognition/delete" }.token)!!
        assertEquals(emptyList<String>(), api.server().area(StandInScan::class.java).recognizedNames(user))
        host.runUntil("the row gone") { NAME !in host.textsOnScreen() }
        api.assertNoGaps()
    }

    /** Three scans in the history: the oldest, the third row, is deleted through its own menu, as the window shows it. */
    @Test
    @Config(instrumentedPackages = ["process.scan.history3"])
    fun theOldestOfThreeScansIsDeletedFromItsRow() {
        val host = AppHost()
        val main = host.startAtMain()
        val media = openScannerFromHome(host)
        for ((i, rgb) in listOf(COPPER, SILVER, GOLDEN).withIndex()) {
            // The camera is ready once it has asked for the quota; the album opens again a second after the last time.
            host.runUntil("the camera's check-limit ${i + 1}") { api.calls().count { it.path == "app/v1/check-limit" } > i }
            if (i > 0) host.runFor(1000).also { host.advanceClock(java.time.Duration.ofSeconds(1)) }
            pickFromAlbum(host, media, rgb)
            host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
            host.runUntil("scan ${i + 1} on the result screen") { NAMES[i] in host.textsOnScreen() }
            if (i == 0) leaveResult(host) else pressBack(host)
            host.awaitFront(CoinRecognitionCameraActivity::class.java)
        }
        pressBack(host)
        host.awaitFront(MainActivity::class.java)
        host.clickTab(main.getString(R.string.My))
        host.runUntil("three scans in the history") { host.textsOnScreen().containsAll(NAMES) }

        // The oldest is the third row; its menu, as it lies in the window.
        val name = com.meldelor.coin.client.start.viewWithText(main.window.decorView, NAME)!!
        val row = generateSequence(name) { it.parent as? View }.first { it.parent is RecyclerView }
        assertEquals(2, (row.parent as RecyclerView).getChildAdapterPosition(row))
        assertTrue(row.findViewById<View>(R.id.iv_more).tap())
        host.step()
        host.clickInDialog(host.app.getString(R.string.app_identify_wd_remove_from_history))
        host.clickInDialog(host.app.getString(R.string.Confirm))
        api.awaitCall("app/v1/recognition/delete", 10_000) { host.step() }
        host.runUntil("the oldest row gone") { NAME !in host.textsOnScreen() }
        assertTrue(host.textsOnScreen().containsAll(NAMES.drop(1)))
        val user = api.server().userIdOfToken(api.calls().last { it.path == "app/v1/recognition/delete" }.token)!!
        assertEquals(NAMES.drop(1), api.server().area(StandInScan::class.java).recognizedNames(user))
        api.assertNoGaps()
    }

    /**
     * Two scans added to the collection at once from the history's select mode: the first selected
     * one is in the user's set "Dollars" (scanned from it), so the dialog offers that set and its
     * acquisition date, and both coins are collected into it.
     */
    @Test
    @Config(instrumentedPackages = ["process.scan.history.batch"])
    fun twoScansAreAddedToTheSetTheDialogShows() {
        val host = AppHost()
        val main = host.startAtMain()
        val set = host.callApi<CollectService, CreateSetSuccessBean> { createSet("Dollars") }.setUri!! // made earlier
        val media = scanTheCentFromHome(host)
        // The set's own scan: the dollar is collected into it.
        CoinRecognitionCameraActivity.startWithCollectCheck(main, set, "Dollars")
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        host.runFor(1000).also { host.advanceClock(java.time.Duration.ofSeconds(1)) }
        pickFromAlbum(host, media, SILVER)
        api.awaitCall("app/v1/ident-collect/bind", 40_000) { host.step() }
        host.awaitFront(CoinRecognitionResultActivity::class.java)
        host.runUntil("the dollar on the result screen") { NAMES[1] in host.textsOnScreen() }
        while (host.top !is MainActivity) pressBack(host)
        host.awaitFront(MainActivity::class.java)

        // My's history: select both scans, the dollar (the newest, first) and the cent, and add them.
        host.clickTab(main.getString(R.string.My))
        host.runUntil("both scans in the history") { host.textsOnScreen().containsAll(NAMES.take(2)) }
        CollectionUi.click(host, shownViews(host, R.id.ivMore).single())
        val bar = CollectionUi.awaitDialog(host, BatchSelectBottomDialog::class.java)
        for (name in NAMES.take(2).reversed()) {
            val text = com.meldelor.coin.client.start.viewWithText(main.window.decorView, name)!!
            CollectionUi.click(host, generateSequence(text) { it.parent as? View }.first { it.parent is RecyclerView })
        }
        CollectionUi.click(host, bar, R.id.tvAdd)
        val add = CollectionUi.awaitDialog(host, AddMultiCollectDialog::class.java)
        host.runUntil("the dollar's set in the dialog") { add.findViewById<TextView>(R.id.tvSet).text.toString() == "Dollars" }
        val shownDate = add.findViewById<TextView>(R.id.tvDate).text.toString()
        CollectionUi.click(host, add, R.id.tvAddCollect)
        val call = api.awaitCall("app/v1/collection/batch-collect", 10_000) { host.step() }
        assertEquals(0, call.code)
        assertEquals(set, (call.body as Map<*, *>)["setUri"])
        // The dollar's acquisition date, shown in the dialog and not picked again, is sent too.
        val utcDay = java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        assertEquals(shownDate, (call.body as Map<*, *>)["dateAccquired"]?.let { utcDay.format(java.util.Date(it.toString().toLong() * 1000)) })
        val user = api.server().userIdOfToken(call.token)!!
        val scan = api.server().area(StandInScan::class.java)
        assertTrue(scan.collectedNames(user).zip(scan.collectedSets(user)).contains(NAME to set))
        api.assertNoGaps()
    }

    companion object {
        /** Scans the cent from Home's scanner with an album photo and goes back Home; gives the album. */
        fun scanTheCentFromHome(host: AppHost): TestMediaStore {
            val media = openScannerFromHome(host)
            pickFromAlbum(host, media, COPPER)
            host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
            host.runUntil("the cent on the result screen") { NAME in host.textsOnScreen() }
            leaveResult(host)
            host.awaitFront(CoinRecognitionCameraActivity::class.java)
            pressBack(host)
            host.awaitFront(MainActivity::class.java)
            return media
        }

        const val NAME = "1909-S VDB Lincoln Cent"
        const val GOLDEN = 0xD4AF37
        val NAMES = listOf(NAME, "1921 Morgan Silver Dollar", "2000-P Sacagawea Dollar")
    }
}
