/*
 * Drives the score dialog for one scene through AppHost and StandInServer. Submit is ignored with
 * no stars; with five stars it starts the Play Store page and then shows the thanks dialog. Every
 * step runs on the host's virtual clock, so waits between taps must outlast the submit button's
 * tap guard and the delay before the thanks dialog. The final checks read the grade record that
 * SuggestRecordHelper keeps, which shows why the same scene is not offered again.
 */
package com.meldelor.coin.client.dialog.suggest

import android.content.Intent
import android.widget.RatingBar
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.suggest.SuggestType
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.util.suggest.SuggestRecordHelper
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.meldelor.coin.client.start.tap

/**
 * Rating the app, from the score dialog that a recognition shows (SuggestRecordHelper, scene
 * "identification success, slid to the bottom"): five stars ask Google Play's in-app review. The
 * review service is outside this machine (the served library finds no Play Store and reports
 * failure), so the app falls back to the Play Store page and thanks the user; the dialog is not
 * offered again for that scene.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RateAppTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own
     * StandInServer rule for the app's API calls.
     */
    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.fission.rate"])
    fun fiveStarsGoToGooglePlay() {
        val host = AppHost()
        val main = host.startAtMain()
        SuggestRecordHelper.showScoreDialog(main, SuggestType.identification_success_slide_bottom)
        // This is the latest dialog Robolectric recorded, and the next assertion proves it is the
        // grade dialog, so the following view lookups run against it.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is SuggestGradeDialog && dialog.isShowing)
        val submit = dialog.findViewById<TextView>(R.id.tvSubmit)
        // No stars yet: submit does nothing.
        assertTrue(submit.tap())
        assertTrue(dialog.isShowing)

        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        // Five stars switch the submit label to the Play rating text, which shows the store branch
        // is the one submit will take.
        assertEquals(main.getString(R.string.Rate_on_Google_Play), submit.text.toString())
        host.runFor(900) // the button takes one tap in 800 ms
        assertTrue(submit.tap())
        // The store page is an activity outside the app, which the host collects in otherStarts;
        // runUntil keeps stepping until exactly that one start is there.
        host.runUntil("the Play Store page") { host.otherStarts.isNotEmpty() }
        val store = host.otherStarts.single()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.android.vending", store.`package`)
        // The market URI carries this app's own package name, so the page opened is the app's own
        // listing.
        assertEquals("market://details?id=${main.packageName}", store.dataString)
        // 600 ms of virtual time lets the thanks dialog, which comes after the store start, reach
        // the screen before the check.
        host.advanceClock(Duration.ofMillis(600))
        assertTrue(ShadowDialog.getLatestDialog() is SuggestThankDialog)

        // The scene's dialog is shown once.
        SuggestRecordHelper.showScoreDialog(main, SuggestType.identification_success_slide_bottom)
        // The thanks dialog is still the latest, so the second showScoreDialog call opened no new
        // grade dialog.
        assertTrue(ShadowDialog.getLatestDialog() is SuggestThankDialog)
        // checkShowScoreDialog returning false for this scene is the stored rule that blocked the
        // second dialog.
        assertFalse(SuggestRecordHelper.getGradeBean()!!.checkShowScoreDialog(SuggestType.identification_success_slide_bottom))
    }
}
