package com.meldelor.coin.client.activity

import android.Manifest
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.SubscriberIdentifyInterceptActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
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

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.scan.twopairs"])
    fun twoPairsOfPicturesFromTheAlbumGiveTwoDifferentCoins() {
        val host = AppHost()
        host.startAtMain()
        val media = TestMediaStore.install(host.app)
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)

        // Home's scan entry opens the camera, which asks for the free quota.
        host.click(R.id.llScanning)
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        api.awaitCall("app/v1/check-limit", 10_000) { host.step() }

        // A copper pair: front and back.
        pickFromAlbum(host, media, COPPER)
        host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
        host.runUntil("the first coin on the result screen") { "1909-S VDB Lincoln Cent" in host.textsOnScreen() }
        val user = userId()
        val scan = api.server().area(StandInScan::class.java)
        assertEquals(listOf("1909-S VDB Lincoln Cent"), scan.recognizedNames(user))

        // Back to the camera (leaving a first result, an unpaid user is offered the subscription
        // once), and a silver pair.
        leaveResult(host)
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        pickFromAlbum(host, media, SILVER)
        host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
        host.runUntil("the second coin on the result screen") { "1921 Morgan Silver Dollar" in host.textsOnScreen() }
        assertEquals(listOf("1909-S VDB Lincoln Cent", "1921 Morgan Silver Dollar"), scan.recognizedNames(user))
        assertEquals(2, scan.recognitionsUsed(user))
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
        val result = host.awaitFront(CoinRecognitionResultActivity::class.java, 40_000)
        host.runUntil("the failure view") { result.findViewById<View>(R.id.coinFailView).isShown }
        assertEquals(View.GONE, result.findViewById<View>(R.id.coinContent).visibility)
        val inference = api.calls().last { it.path == "app/v1/inference-machine" }
        assertEquals(80004, inference.code)
        val user = api.server().userIdOfToken(inference.token)!!
        val scan = api.server().area(StandInScan::class.java)
        assertEquals(emptyList<String>(), scan.recognizedNames(user))
        assertEquals(0, scan.recognitionsUsed(user))

        // The free recognitions used up: back on the camera, check-limit says so, and a scan
        // goes to the paywall, which stays unpaid; nothing is recognized.
        scan.setRecognitionsUsed(user, 3)
        leaveResult(host)
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        host.runUntil("the camera's second check-limit") { api.calls().count { it.path == "app/v1/check-limit" } >= 2 }
        pickFromAlbum(host, media, COPPER)
        host.awaitFront(SubscriberIdentifyInterceptActivity::class.java, 40_000)
        host.runFor(500)
        assertEquals(1, api.calls().count { it.path == "app/v1/inference-machine" })
        assertEquals(emptyList<String>(), scan.recognizedNames(user))
        api.assertNoGaps()
    }

    private fun userId(): String =
        api.server().userIdOfToken(api.calls().last { it.path == "app/v1/inference-machine" }.token)!!

    companion object {
        const val COPPER = 0xB8643C
        const val SILVER = 0xC8C8D0
        const val WHITE = 0xFFFFFF

        /** Puts a front and a back of [rgb] into the media store, and picks both in the album of the camera screen. */
        fun pickFromAlbum(host: AppHost, media: TestMediaStore, rgb: Int) {
            media.clear()
            media.addPicture(rgb)
            media.addPicture(rgb)
            host.click(R.id.tvAlbum)
            host.runUntil("the album with two pictures") { shownViews(host, com.luck.picture.lib.R.id.btnCheck).size == 2 }
            shownViews(host, com.luck.picture.lib.R.id.btnCheck).forEach { it.performClick(); host.step() }
            val done = shownViews(host, com.luck.picture.lib.R.id.ps_complete_select).firstOrNull()
                ?: shownViews(host, com.luck.picture.lib.R.id.ps_tv_complete).first()
            done.performClick()
            host.step()
        }

        /** Back from the first result screen of the process: the subscription offer it opens is cancelled. */
        fun leaveResult(host: AppHost) {
            pressBack(host)
            host.awaitFront(SubscriberOpenVipActivity::class.java)
            host.click(R.id.tvCancel)
        }

        fun pressBack(host: AppHost) {
            host.top!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            host.top!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            host.step()
        }

        /** Clicks the view showing [text] (or the nearest clickable around it) in the dialog in front. */
        fun clickInDialog(host: AppHost, text: String) {
            host.runUntil("a dialog with \"$text\"") { dialogView(text) != null }
            var v: View? = dialogView(text)
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            check(v != null && v.performClick()) { "nothing to click around \"$text\"" }
            host.step()
        }

        private fun dialogView(text: String): View? {
            for (dialog in ShadowDialog.getShownDialogs().reversed()) {
                if (!dialog.isShowing) continue
                var found: View? = null
                fun walk(v: View) {
                    if (found != null || !v.isShown) return
                    if (v is TextView && v.text?.toString()?.trim() == text) found = v
                    if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
                }
                dialog.window?.decorView?.let { walk(it) }
                if (found != null) return found
            }
            return null
        }

        fun shownViews(host: AppHost, id: Int): List<View> {
            val out = ArrayList<View>()
            fun walk(v: View) {
                if (!v.isShown) return
                if (v.id == id) out.add(v)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            host.top?.window?.decorView?.let { walk(it) }
            return out
        }
    }
}
