/*
 * Follows one picture from the album to the server. The copper coin is scanned and collected, its
 * front is opened in ImagePreviewActivity, a silver picture is picked in the album library's
 * screens, and RecognitionImgCropActivity crops it. The test takes the frontImg URL from the
 * update-collect-img response and waits until the browser shows it. Last, it compares the colour
 * that the StandInScan area kept as the user's first collected front with SILVER. Every screen is
 * reached by taps and clock moves, so each step waits for the previous screen to be in front.
 */
package com.meldelor.coin.client.activity.crop

import android.Manifest
import android.view.View
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.COPPER
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.SILVER
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.pickFromAlbum
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.openScannerFromHome
import com.meldelor.coin.client.activity.CoinRecognitionScanTest.Companion.shownViews
import com.meldelor.coin.client.activity.TestMediaStore
import com.meldelor.coin.client.activity.community.ImagePreviewActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInScan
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
import kotlin.math.abs
import com.meldelor.coin.client.start.tap

/**
 * The crop screen, reached as a user does: a scanned coin collected from the result screen, its
 * front picture opened in the image browser, "replace" picks a new picture in the album, the crop
 * screen crops it, and the cropped picture is uploaded as the collected coin's new front.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecognitionImgCropActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.scan.crop"])
    fun aCollectedCoinsFrontIsReplacedByACroppedAlbumPicture() {
        val host = AppHost()
        host.startAtMain()
        val media = openScannerFromHome(host)
        pickFromAlbum(host, media, COPPER)
        val result = host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
        host.click(R.id.tvByCollectBottomCollect)
        host.advanceClock(Duration.ofSeconds(1))
        api.awaitCall("app/v1/collection/detail", 20_000) { host.step() }
        host.runUntil("the collected coin") { result.getString(R.string.View_collection) in host.textsOnScreen() }
        // The user id comes from the token of the newest collect call, so the front colours are
        // looked up for the user who collected the coin.
        val user = api.server().userIdOfToken(api.calls().last { it.path == "app/v1/collect" }.token)!!
        val scan = api.server().area(StandInScan::class.java)

        // The collected coin's front opens in the image browser, whose Replace picks a silver picture.
        result.findViewById<View>(R.id.coinResultImgView).findViewById<View>(R.id.ivCoinOne).tap()
        val browser = host.awaitFront(ImagePreviewActivity::class.java)
        // The album is emptied before SILVER is added, so it holds exactly one picture; the wait
        // for a single check box relies on that.
        media.clear()
        media.addPicture(SILVER)
        host.click(R.id.tvReplaceImage)
        host.runUntil("the album") { shownViews(host, com.luck.picture.lib.R.id.tvCheck).size == 1 }
        shownViews(host, com.luck.picture.lib.R.id.tvCheck).first().tap()
        host.step()
        (shownViews(host, com.luck.picture.lib.R.id.ps_complete_select).firstOrNull()
            ?: shownViews(host, com.luck.picture.lib.R.id.ps_tv_complete).first()).tap()

        // The crop screen crops it; its result goes back to the browser, which uploads it.
        val crop = host.awaitFront(RecognitionImgCropActivity::class.java)
        val cropView = crop.findViewById<com.meldelor.coin.client.widgets.crop.ucrop.CoinUCropView>(R.id.ucrop).cropImageView
        // The clock moves 100 ms each round until the crop view holds a bitmap, which shows that
        // the picked picture has loaded.
        host.runUntil("the picture in the crop view") { host.advanceClock(Duration.ofMillis(100)); cropView.viewBitmap != null }
        host.advanceClock(Duration.ofSeconds(1))
        host.click(R.id.tvConfirm)
        host.runUntil("the cropped picture") { crop.isFinishing }
        val update = api.awaitCall("app/v1/collection/update-collect-img", 20_000) { host.step() }
        assertEquals(0, update.code)
        // The body is cast to a map and frontImg to a String; either cast fails the test if the
        // response has another shape.
        val front = (update.body as Map<*, *>)["frontImg"] as String
        // imageUrls[0] is the front, so this waits until the browser has swapped in the uploaded
        // URL.
        host.runUntil("the browser showing the new front") { browser.imageUrls[0] == front }
        // The stand-in keeps the cropped silver picture as the coin's front.
        val colour = scan.collectedFrontColours(user)[0]
        assertTrue("front colour ${Integer.toHexString(colour)}",
            listOf(16, 8, 0).all { abs((colour shr it and 0xFF) - (SILVER shr it and 0xFF)) < 24 })
        api.assertNoGaps()
    }
}
