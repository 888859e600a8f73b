/*
 * Robolectric tests of scanning. Each test opens the camera screen, fills TestMediaStore with two
 * pictures of one flat colour and picks them in the album. The StandInServer's recognition then
 * answers by that colour. The cases are two different coins, an unrecognised pair with a used-up
 * quota, a failed upload, banknote mode, a scan bound into a set, and a slabbed coin read through
 * crawler WebViews. The companion's helpers are shared with CoinRecognitionResultActivityTest.
 * CrawlerWebViews, a ShadowWebView, records the crawler views that the slab test then drives by
 * hand. Every test ends by requiring that the server answered each request.
 */
package com.meldelor.coin.client.activity

import android.Manifest
import android.view.KeyEvent
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.activity.pay.SubscriberIdentifyInterceptActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.activity.webview.WebPageTest
import com.meldelor.coin.client.start.PAGER_SCROLL
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.dialogTexts
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.util.crawler.CoinCrawlerJavascriptInterface
import com.meldelor.coin.client.util.crawler.CoinCrawlerWebView
import com.meldelor.coin.standin.StandInScan
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import com.meldelor.coin.client.start.scrollIntoView
import com.meldelor.coin.client.start.tap

/**
 * Scan and recognize, from Home's scan entry: the camera screen, the front and back picked from
 * the album (PictureSelector over the media store, which the test fills with pictures it makes:
 * this machine has no camera), the upload, the stand-in's recognition of the pictures' colour, and
 * the result screen.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoinRecognitionScanTest {

    /**
     * JUnit builds the class anew for every test, so each test starts with an empty StandInServer.
     */
    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.scan.twopairs"])
    fun twoPairsOfPicturesFromTheAlbumGiveTwoDifferentCoins() {
        val host = AppHost()
        host.startAtMain()
        // The media store is installed before any album opens, so the album reads the test's
        // pictures.
        val media = TestMediaStore.install(host.app)
        // Both the newer media permissions and READ_EXTERNAL_STORAGE are granted, so the album can
        // open whichever of them the code asks for.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)

        // Home's scan entry opens the camera, which asks for the free quota.
        host.click(R.id.llScanning)
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        // check-limit is awaited before picking, so the quota answer has arrived first.
        api.awaitCall("app/v1/check-limit", 10_000) { host.step() }

        // A copper pair: front and back.
        pickFromAlbum(host, media, COPPER)
        // Upload, recognition and the opening of the result screen get up to 40 s.
        host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
        host.runUntil("the first coin on the result screen") { "1909-S VDB Lincoln Cent" in host.textsOnScreen() }
        // userId() reads the inference call just made.
        val user = userId()
        val scan = api.server().area(StandInScan::class.java)
        // recognizedNames lists the user's recognitions in order, and so far there is one.
        assertEquals(listOf("1909-S VDB Lincoln Cent"), scan.recognizedNames(user))
        // The coin's name, its price and the Collection button lie in the window as the result opens, with no scroll.
        val result = host.top!!
        // The price is looked up inside referencePriceView, since tvPrice alone may match other
        // views.
        val price = result.findViewById<View>(R.id.referencePriceView).findViewById<TextView>(R.id.tvPrice)
        // Each of the three views must be shown and fully visible, with its visible height equal
        // to its height and its bottom no lower than the window's decor view.
        for (v in listOf(result.findViewById<TextView>(R.id.tvCollectTitle), price, result.findViewById<View>(R.id.tvByCollectBottomCollect))) {
            val shown = android.graphics.Rect()
            assertTrue(v.isShown && v.getGlobalVisibleRect(shown) && shown.height() == v.height && shown.bottom <= result.window.decorView.height)
        }
        assertEquals("1909-S VDB Lincoln Cent", result.findViewById<TextView>(R.id.tvCollectTitle).text.toString())
        // The price text must hold the amount the server gives for this coin.
        assertTrue(price.text.contains("865.00"))

        // Back to the camera (leaving a first result, an unpaid user is offered the subscription
        // once), and a silver pair.
        leaveResult(host)
        // The camera must be in front again before the second pair is picked.
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        pickFromAlbum(host, media, SILVER)
        host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
        host.runUntil("the second coin on the result screen") { "1921 Morgan Silver Dollar" in host.textsOnScreen() }
        // The second coin is appended after the first, and each recognition is counted once, so 2
        // are used.
        assertEquals(listOf("1909-S VDB Lincoln Cent", "1921 Morgan Silver Dollar"), scan.recognizedNames(user))
        assertEquals(2, scan.recognitionsUsed(user))
        // assertNoGaps fails if any request went unanswered by the server.
        api.assertNoGaps()
    }

    /**
     * The rules the scan rests on: pictures that look like no catalogue coin are "nothing
     * recognized" (the result screen's failure view, nothing stored, no free scan used), and an
     * unpaid user past the free recognitions is sent to the paywall instead of recognizing.
     */
    @Test
    @Config(instrumentedPackages = ["process.scan.rules"])
    fun nothingRecognizedAndTheUsedUpFreeQuota() {
        val host = AppHost()
        host.startAtMain()
        val media = TestMediaStore.install(host.app)
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
        host.click(R.id.llScanning)
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        api.awaitCall("app/v1/check-limit", 10_000) { host.step() }

        // Two plain white pictures.
        pickFromAlbum(host, media, WHITE)
        // Even an unrecognised pair opens the result screen, within the same 40 s.
        val result = host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
        host.runUntil("the failure view") { result.findViewById<View>(R.id.coinFailView).isShown }
        // The coin content is GONE, not only hidden, so only the failure view remains in the
        // layout.
        assertEquals(View.GONE, result.findViewById<View>(R.id.coinContent).visibility)
        // The last inference-machine call is the only one so far. Its answer code and token are
        // read from the record.
        val inference = api.calls().last { it.path == "app/v1/inference-machine" }
        assertEquals(80004, inference.code)
        val user = api.server().userIdOfToken(inference.token)!!
        val scan = api.server().area(StandInScan::class.java)
        assertEquals(emptyList<String>(), scan.recognizedNames(user))
        // An unrecognised pair uses nothing from the quota, so the count stays at 0.
        assertEquals(0, scan.recognitionsUsed(user))

        // The free recognitions used up: back on the camera, check-limit says so, and a scan
        // goes to the paywall, which stays unpaid; nothing is recognized.
        scan.setRecognitionsUsed(user, 3)
        // The server's count was just set to 3 directly, not by scanning. This keeps the limit
        // object the app holds now, so a newer answer can be told apart from it.
        val firstLimit = AppCacheManager.instance.recognitionLimit
        leaveResult(host)
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        // A second check-limit request alone is not enough. !== also waits until the app has
        // stored the new limit object, so the pick meets the used-up quota.
        host.runUntil("the camera's second check-limit, taken by the app") {
            api.calls().count { it.path == "app/v1/check-limit" } >= 2 && AppCacheManager.instance.recognitionLimit !== firstLimit
        }
        pickFromAlbum(host, media, COPPER)
        host.awaitFront(SubscriberIdentifyInterceptActivity::class.java, 40_000)
        host.runFor(500)
        // There is still one inference call, the white pair's, so the paywall came before any
        // recognition request.
        assertEquals(1, api.calls().count { it.path == "app/v1/inference-machine" })
        assertEquals(emptyList<String>(), scan.recognizedNames(user))
        api.assertNoGaps()
    }

    /**
     * The upload fails (the storage host refuses every PUT: the stand-in of a network failure): the
     * upload manager gives up after its retries, and 40 s after the scan started the scan screen
     * shows its failed dialog, whose "Check." opens the system settings and closes the screen.
     * Nothing was recognized.
     */
    @Test
    @Config(instrumentedPackages = ["process.scan.uploadfail"])
    fun aFailedUploadEndsInTheFailedDialog() {
        val host = AppHost()
        val main = host.startAtMain()
        val media = openScannerFromHome(host)
        // The user comes from the check-limit call made on opening the camera, which is awaited
        // here because openScannerFromHome does not await it.
        val user = api.server().userIdOfToken(api.awaitCall("app/v1/check-limit", 10_000) { host.step() }.token)!!
        val scan = api.server().area(StandInScan::class.java)
        // Set before picking, so the very first upload PUT is refused.
        scan.refuseUploads()

        pickFromAlbum(host, media, COPPER)
        host.awaitFront(CoinRecognitionScanActivity::class.java)
        // The wall-clock start, so the check below requires the dialog to come after more than 35
        // s.
        val started = System.currentTimeMillis()
        // Up to 60 s is allowed, above the wait before the failed dialog.
        host.runUntil("the failed dialog", timeoutMs = 60_000) { main.getString(R.string.Recognition_Failed) in host.dialogTexts() }
        assertTrue(System.currentTimeMillis() - started > 35_000)
        assertTrue(main.getString(R.string.Sorry_coin_recognition_could_not_be_completed_Please_check_your_network_connection_) in host.dialogTexts())
        val puts = api.calls().filter { it.path.startsWith("upload/") }
        // Exactly eight upload PUTs are expected, each answered 503. Any change to the number of
        // retries changes this list.
        assertEquals(List(8) { 503 }, puts.map { it.httpStatus })
        // With nothing uploaded, no inference request may have been made.
        assertEquals(0, api.calls().count { it.path == "app/v1/inference-machine" })
        assertEquals(emptyList<String>(), scan.recognizedNames(user))

        host.clickInDialog(main.getString(R.string.Check_))
        // The settings screen opens outside the app, so it is read from host.otherStarts and not
        // from the front activity.
        assertEquals(android.provider.Settings.ACTION_SETTINGS, host.otherStarts.last().action)
        // The scan screen has closed, leaving the camera in front.
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        api.assertNoGaps()
    }

    /** Banknote mode: the camera's Note page, a pair of green pictures, the stand-in's banknote. */
    @Test
    @Config(instrumentedPackages = ["process.scan.note"])
    fun aBanknotePairFromTheAlbumGivesABanknote() {
        val host = AppHost()
        val main = host.startAtMain()
        val media = openScannerFromHome(host)
        // The Note page is chosen by its tab text before the pick.
        host.clickText(main.getString(R.string.Note))
        host.advanceClock(java.time.Duration.ofSeconds(2))

        pickFromAlbum(host, media, GREEN)
        host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
        host.runUntil("the banknote on the result screen") { "1957 US 1 Dollar Silver Certificate" in host.textsOnScreen() }
        // Banknotes go through note/inference, not inference-machine, so the user is read from
        // that call.
        val call = api.calls().last { it.path == "app/v1/note/inference" }
        val scan = api.server().area(StandInScan::class.java)
        assertEquals(listOf("1957 US 1 Dollar Silver Certificate"), scan.recognizedNames(api.server().userIdOfToken(call.token)!!))
        api.assertNoGaps()
    }

    /**
     * A scan started from a custom set (the camera's opener with the collect check, as the set's
     * "add a coin" does): the recognized coin is bound to the set at once and its collected detail
     * opens.
     */
    @Test
    @Config(instrumentedPackages = ["process.scan.bind"])
    fun aScanFromASetIsCollectedIntoIt() {
        val host = AppHost()
        val main = host.startAtMain()
        val media = TestMediaStore.install(host.app)
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // The set id passed here must come back in collectedSets below.
        CoinRecognitionCameraActivity.startWithCollectCheck(main, "set-pennies", "Pennies")
        // The collect-limit request is awaited first, and only then the camera screen.
        api.awaitCall("app/v1/collection/check-collect-limit", 10_000) { host.step() }
        host.awaitFront(CoinRecognitionCameraActivity::class.java)

        pickFromAlbum(host, media, COPPER)
        // The bind request is awaited before the result screen, with the 40 s a scan is allowed.
        api.awaitCall("app/v1/ident-collect/bind", 40_000) { host.step() }
        host.awaitFront(CoinRecognitionResultActivity::class.java)
        api.awaitCall("app/v1/collection/detail", 10_000) { host.step() }
        host.runUntil("the collected coin") { "1909-S VDB Lincoln Cent" in host.textsOnScreen() }
        val user = api.server().userIdOfToken(api.calls().last { it.path == "app/v1/ident-collect/bind" }.token)!!
        val scan = api.server().area(StandInScan::class.java)
        assertEquals(listOf("1909-S VDB Lincoln Cent"), scan.collectedNames(user))
        // The coin is recorded in exactly the set the camera was opened with.
        assertEquals(listOf("set-pennies"), scan.collectedSets(user))
        api.assertNoGaps()
    }

    /**
     * A slabbed coin, from the Collection tab's "add coins" (the camera with its Graded Coin page):
     * box-coin-ocr reads each side's picture and names the certificate page, which the app's crawler
     * loads off-window and runs assets/hezibi.js on. Robolectric's WebView loads no page and runs no
     * script, so the test does their part: the page fetched from the stand-in, and the number that
     * the script finds there handed to the crawler's "coin" interface. The coin is bound with it.
     */
    @Test
    @Config(instrumentedPackages = ["process.scan.slab"], shadows = [CrawlerWebViews::class])
    fun aSlabbedCoinIsBoundWithTheNumberOnItsCertificatePage() {
        val host = AppHost()
        val main = host.startAtMain()
        val media = TestMediaStore.install(host.app)
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        host.clickTab("Collection", PAGER_SCROLL)
        // The All tab's label followed by (0) marks an empty collection.
        val all = main.getString(R.string.All_all) + "(0)"
        host.runUntil("the empty collection") { all in host.textsOnScreen() }
        host.clickTab(all, PAGER_SCROLL)
        // Each poll moves the clock on 100 ms, so screen work that waits on time can run until the
        // button's text shows.
        host.runUntil("add coins") { host.advanceClock(java.time.Duration.ofMillis(100)); main.getString(R.string.Add_coins_now) in host.textsOnScreen() }
        // Below the dashboard: the user scrolls down to it.
        com.meldelor.coin.client.start.viewWithText(main.window.decorView, main.getString(R.string.Add_coins_now))!!.scrollIntoView()
        // The button is found and tapped by its text after being scrolled into view.
        host.clickText(main.getString(R.string.Add_coins_now))
        host.advanceClock(java.time.Duration.ofSeconds(1))
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        host.clickText(main.getString(R.string.Graded_Coin))
        host.advanceClock(java.time.Duration.ofSeconds(2))
        pickFromAlbum(host, media, COPPER)

        // Up to 40 s for two crawler views, one certificate page for each side picture.
        host.runUntil("the two certificate pages", 40_000) { CrawlerWebViews.views.size == 2 }
        // The test reads the asset itself to compare it with what the crawler evaluates.
        val script = host.app.assets.open("hezibi.js").bufferedReader().readText()
        for (view in CrawlerWebViews.views) {
            // lastLoadedUrl is the certificate page the crawler asked for.
            val url = shadowOf(view).lastLoadedUrl
            // The test calls onPageFinished itself, since Robolectric loads nothing. The crawler's
            // client must answer by evaluating the asset script.
            shadowOf(view).webViewClient.onPageFinished(view, url)
            assertEquals(script, shadowOf(view).lastEvaluatedJavascript)
            // The data-cert value is taken from the page as fetched from the server, and !! fails
            // if the page has none. That value then goes to the "coin" interface's
            // htmlParseSuccess, in place of the script's own finding.
            val cert = Regex("data-cert=\"([^\"]+)\"").find(WebPageTest.fetch(url))!!.groupValues[1]
            (shadowOf(view).getJavascriptInterface("coin") as CoinCrawlerJavascriptInterface).htmlParseSuccess(cert)
        }
        val bind = api.awaitCall("app/v1/ident-collect/bind", 40_000) { host.step() }
        host.awaitFront(CoinRecognitionResultActivity::class.java)
        host.runUntil("the collected coin") { "1909-S VDB Lincoln Cent" in host.textsOnScreen() }
        val user = api.server().userIdOfToken(bind.token)!!
        val scan = api.server().area(StandInScan::class.java)
        // Two OCR reads, one per side, both with the same number.
        assertEquals(listOf("41909001", "41909001"), scan.ocrReads(user))
        // Only one certificate is kept, although the number was read twice.
        assertEquals(listOf("41909001"), scan.slabCertificates(user))
        assertEquals(listOf("1909-S VDB Lincoln Cent"), scan.collectedNames(user))
        api.assertNoGaps()
    }

    /**
     * last() throws if no inference-machine call was made, and !! fails if the token matches no
     * user.
     */
    private fun userId(): String =
        api.server().userIdOfToken(api.calls().last { it.path == "app/v1/inference-machine" }.token)!!

    companion object {
        /**
         * RGB values passed to TestMediaStore.addPicture, one per kind of pair.
         */
        const val COPPER = 0xB8643C
        const val SILVER = 0xC8C8D0
        const val WHITE = 0xFFFFFF
        const val GREEN = 0x3C7A4A

        /** From Home's scan entry to the camera, with the camera and the pictures allowed; returns the media store the album reads. */
        fun openScannerFromHome(host: AppHost): TestMediaStore {
            // Installed before the click, so the album that the camera opens reads it.
            val media = TestMediaStore.install(host.app)
            shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
            host.click(R.id.llScanning)
            host.awaitFront(CoinRecognitionCameraActivity::class.java)
            return media
        }

        /** Puts a front and a back of [rgb] into the media store, and picks both in the album of the camera screen. */
        fun pickFromAlbum(host: AppHost, media: TestMediaStore, rgb: Int) {
            // Cleared first, so the album shows exactly the two pictures added next.
            media.clear()
            media.addPicture(rgb)
            media.addPicture(rgb)
            host.click(R.id.tvAlbum)
            // Waits for two shown check marks, one per picture.
            host.runUntil("the album with two pictures") { shownViews(host, com.luck.picture.lib.R.id.tvCheck).size == 2 }
            // Each check is tapped with a step after it, so one selection registers before the
            // next.
            shownViews(host, com.luck.picture.lib.R.id.tvCheck).forEach { it.tap(); host.step() }
            // Either id may be the done button shown, and first() throws when neither is shown.
            val done = shownViews(host, com.luck.picture.lib.R.id.ps_complete_select).firstOrNull()
                ?: shownViews(host, com.luck.picture.lib.R.id.ps_tv_complete).first()
            done.tap()
            host.step()
        }

        /** Back from the first result screen of the process: the subscription offer it opens is cancelled. */
        fun leaveResult(host: AppHost) {
            pressBack(host)
            host.awaitFront(SubscriberOpenVipActivity::class.java)
            host.click(R.id.tvCancel)
        }

        fun pressBack(host: AppHost) {
            // Both key-down and key-up are sent, since an Activity's default back handling tracks
            // the down and acts on the up.
            host.top!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            host.top!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            // The step lets the back press take effect before the caller checks the front screen.
            host.step()
        }

        fun shownViews(host: AppHost, id: Int): List<View> {
            val out = ArrayList<View>()
            fun walk(v: View) {
                // A view that is not shown hides its whole subtree, so the walk stops there.
                // Results come in depth-first order.
                if (!v.isShown) return
                if (v.id == id) out.add(v)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            // The list is empty when nothing is in front.
            host.top?.window?.decorView?.let { walk(it) }
            return out
        }
    }
}

/**
 * Robolectric's WebView, noting the app's off-window crawler views (CoinCrawlerWebView) as they
 * are told to load a page.
 */
@Implements(WebView::class)
class CrawlerWebViews : ShadowWebView() {
    /**
     * The WebView this shadow belongs to, so the class check below can look at it.
     */
    @RealObject
    private lateinit var real: WebView

    @Implementation
    override fun loadUrl(url: String?) {
        // super keeps ShadowWebView's own record, which the test reads through lastLoadedUrl.
        super.loadUrl(url)
        // Only CoinCrawlerWebView instances are recorded. about:blank loads and repeat loads of
        // the same view add nothing, so views holds each crawler view once.
        if (real is CoinCrawlerWebView && url != "about:blank" && real !in views) views.add(real)
    }

    companion object {
        /**
         * One list shared by every shadow instance, read by the slab test.
         */
        val views = ArrayList<WebView>()
    }
}
