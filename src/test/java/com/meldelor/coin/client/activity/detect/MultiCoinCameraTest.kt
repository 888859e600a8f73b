/*
 * Tests the multi-coin camera screen across two openings, with Robolectric shadowing ImageCapture
 * through CameraFrames. While CameraFrames.frame is null, takePicture passes through to the real
 * CameraX code, which finds no camera and fails. Once a colour is set, the shadow writes a plain
 * JPEG to the requested file and reports it saved, so the screen's own detection runs on that
 * file. Results are read from toasts and from the latest dialog, and the guide flag is read from
 * LocalStore.
 */
package com.meldelor.coin.client.activity.detect

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionMultiScanActivity
import com.meldelor.coin.client.dialog.multicoin.MultiCoinEnterGuideDialog
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor
import com.meldelor.coin.client.start.tap

/**
 * The multi-coin camera, from its own opener (nothing in the app calls it): its enter guide shows
 * on the first opening only (and again from its guide button). CameraX finds no camera here, so
 * the shutter's capture fails as the code says; with a stand-in camera that saves a plain picture,
 * the detection stand-in finds no coin and the user is asked to center it; no pair is taken, so the
 * multi-scan screen is not opened.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MultiCoinCameraTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.scan.multicoin", "androidx.camera.core"], shadows = [CameraFrames::class])
    fun theGuideShowsOnceAndTheShutterFindsNoCoin() {
        val host = AppHost()
        val main = host.startAtMain()
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        MultiCoinRecognitionCameraActivity.startActivity(main)
        val camera = host.awaitFront(MultiCoinRecognitionCameraActivity::class.java)
        host.step()
        // The guide must be the newest dialog right after one step, so it appears while the screen
        // starts.
        val guide = ShadowDialog.getLatestDialog() as MultiCoinEnterGuideDialog
        assertTrue(guide.isShowing)
        // The flag is read with a default of true, so false means the screen wrote it when it
        // showed the guide; that flag keeps the guide from showing again.
        assertFalse(LocalStore.getDefault().getBool("sp_if_show_multicamera_guide", true))
        guide.findViewById<View>(R.id.btnSure).tap()
        assertFalse(guide.isShowing)

        // CameraX has looked for a camera (none); the shutter's capture fails.
        val provider = ProcessCameraProvider.getInstance(host.app)
        // provider.isDone makes the shutter tap come after CameraX setup has finished.
        host.runUntil("CameraX started") { provider.isDone }
        host.click(R.id.ivCapture)
        host.runUntil("the capture's answer") { toast() != null }
        assertEquals("Photo capture failed", toast())

        // After the shutter's guards (a second on the app's clock, 800 ms between taps), a stand-in
        // camera saves a plain picture: no coin is detected in it.
        host.advanceClock(Duration.ofSeconds(1))
        host.runFor(900)
        CameraFrames.frame = Color.GRAY
        host.click(R.id.ivCapture)
        host.runUntil("the hint") { toast() == camera.getString(R.string.Place_the_coin_in_the_center) }
        // The only file in takecoin is the shadow's picture, because the first, failed capture
        // saved none.
        assertEquals(1, File(camera.cacheDir, "takecoin").list()!!.size)

        // The second opening shows no guide; its guide button does.
        camera.finish()
        host.step()
        // After the finish and a step, host.top is the main screen again and serves as the opener.
        MultiCoinRecognitionCameraActivity.startActivity(host.top)
        host.awaitFront(MultiCoinRecognitionCameraActivity::class.java)
        host.step()
        // The first guide is still the latest dialog, so this opening created no new one.
        assertSame(guide, ShadowDialog.getLatestDialog())
        host.click(R.id.tvGuide)
        // A new guide that is showing proves that the button builds its own dialog rather than
        // reopening the first one.
        assertTrue(ShadowDialog.getLatestDialog().let { it is MultiCoinEnterGuideDialog && it !== guide && it.isShowing })
        assertFalse(host.foregroundHistory.contains(CoinRecognitionMultiScanActivity::class.java.simpleName))
        api.assertNoGaps()
    }

    private fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.fancyInternalToastTextView)?.text?.toString()
}

/** A plain stand-in for the camera device: once given a colour, a capture saves a picture of it. */
@Implements(ImageCapture::class)
class CameraFrames {
    /**
     * The shadowed ImageCapture instance, needed to call its real method.
     */
    @RealObject
    private lateinit var real: ImageCapture

    @Implementation
    fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        val colour = frame ?: return Shadow.directlyOn<Unit, ImageCapture>(real, ImageCapture::class.java, "takePicture",
            ClassParameter.from(ImageCapture.OutputFileOptions::class.java, options),
            ClassParameter.from(Executor::class.java, executor),
            ClassParameter.from(ImageCapture.OnImageSavedCallback::class.java, callback))
        // A single uniform colour gives the detection nothing to find.
        val picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        options.file!!.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(options.file))) }
    }

    companion object {
        /**
         * One value is shared by every shadow instance and stays set once assigned; null means the
         * capture passes through to the real code.
         */
        var frame: Int? = null
    }
}
