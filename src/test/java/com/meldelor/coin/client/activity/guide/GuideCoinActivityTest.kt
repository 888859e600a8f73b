/*
 * Drives the scan tutorial in two tests through AppHost's paused clock. Both open it over the main
 * screen, press through the front and back steps, and wait for the mock scan screen. One test
 * closes that screen at once and expects the scanner. The other lets the mock result run out, then
 * checks the sample coin's result and the dialog button that leads to the scanner. Both end with
 * the StandInServer rule's assertNoGaps check.
 */
package com.meldelor.coin.client.activity.guide

import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The scan tutorial: the mock scan of a coin's front and back, then the mock result screen's
 * stand-in, whose close ends in the scanner. Its opener is its own start: NewGuideDialog, which
 * would open it, has no caller (protected constructor, its activity never set).
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideCoinActivityTest {

    /**
     * A JUnit rule, so each test gets its own StandInServer, whose recorded calls the tests read
     * afterwards.
     */
    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.scan.guide"])
    fun theScanTutorialEndsInTheScanner() {
        val host = AppHost()
        val main = host.startAtMain()
        GuideCoinActivity.start(main)
        host.awaitFront(GuideCoinActivity::class.java)
        host.advanceClock(Duration.ofMillis(600))

        // The front: a mock scan, then the coin flies into its slot.
        host.click(R.id.guideNextBtn1)
        host.advanceClock(Duration.ofSeconds(3))
        // The back: the coin turns over, is scanned and flies into the second slot.
        host.click(R.id.guideNextBtn2)
        // Polls in 100 ms steps for at most 10,000 ms, that is 100 steps, and stops as soon as
        // GuideScanActivity is on top. The awaitFront below then confirms it.
        var waited = 0
        while (host.top !is GuideScanActivity && waited < 10_000) {
            host.advanceClock(Duration.ofMillis(100))
            waited += 100
        }
        // The mock scan screen; its close (before its 2 s mock result) opens the scanner.
        host.awaitFront(GuideScanActivity::class.java)

        host.click(R.id.guideClose)
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        // This is the exact order of screens brought to the front in the whole run, so any extra
        // screen, such as the result screen, fails the test.
        assertEquals(listOf("LaunchActivity", "MainActivity", "GuideCoinActivity", "GuideScanActivity",
            "CoinRecognitionCameraActivity"), host.foregroundHistory)
        api.assertNoGaps()
    }

    /**
     * Left to run, the mock scan ends in the tutorial's result screen, which shows the sample
     * coin's recognition result that the app ships (the asset R.string.base_coin_message names),
     * and its closing dialog's button opens the scanner.
     */
    @Test
    @Config(instrumentedPackages = ["process.scan.guide.result"])
    fun theScanTutorialShowsTheSampleCoinsResult() {
        val host = AppHost()
        val main = host.startAtMain()
        GuideCoinActivity.start(main)
        host.awaitFront(GuideCoinActivity::class.java)
        host.advanceClock(Duration.ofMillis(600))
        host.click(R.id.guideNextBtn1)
        host.advanceClock(Duration.ofSeconds(3))
        host.click(R.id.guideNextBtn2)
        // Same polling as in the first test: up to 100 steps of 100 ms.
        var waited = 0
        while (host.top !is GuideScanActivity && waited < 10_000) {
            host.advanceClock(Duration.ofMillis(100))
            waited += 100
        }
        host.awaitFront(GuideScanActivity::class.java)

        // The mock scan's 2 s pass: the tutorial's result screen names the sample coin.
        host.advanceClock(Duration.ofSeconds(2))
        host.awaitFront(CoinRecognitionResultActivity::class.java)
        host.runUntil("the sample coin's name") { "1921 Morgan Silver Dollar" in host.textsOnScreen() }
        // No text on screen may read "null", as a field built from a missing value would.
        assertTrue("null" !in host.textsOnScreen())

        // The button is found by its text from the app's own resources, so the match holds in
        // whichever language the app runs.
        host.clickInDialog(host.app.getString(R.string.Identify_My_Coin))
        host.awaitFront(CoinRecognitionCameraActivity::class.java)
        api.assertNoGaps()
    }
}
