/*
 * Checks the Home tab's clock-in banner under the British locale set by the qualifiers, first for
 * a user without a streak and then for a subscriber. The banner view is found once and reused.
 * After the server marks the user subscribed, the view model's home request refreshes the same
 * fragment, so the same view goes to GONE. Activity starts are read from the shadow application,
 * which is drained before the dialog's button is tapped.
 */
package com.meldelor.coin.client.dialog.recognition

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.fragment.HomeFragmentV2
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.viewmodel.MainActivityViewModel
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import com.meldelor.coin.client.start.tap

/**
 * The daily clock-in challenge, from the clock-in banner of the Home tab that users outside the US
 * get (HomeFragmentV2): a user without a streak is invited to join, and the camera opens; a
 * subscriber is offered no challenge (the banner is gone).
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ClockInTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.fission.clockin"], qualifiers = "+en-rGB")
    fun theClockInBannerInvitesToTheWeeklyChallenge() {
        val host = AppHost()
        val main = host.startAtMain()
        // single() needs exactly one Home fragment in the activity.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragmentV2>().single()
        val banner = home.requireView().findViewById<View>(R.id.ivTopBannerClock)
        api.awaitCall("app/v1/home", 10_000) { host.step() }
        // The banner counts as ready only when it is visible and wired to a click, which happens
        // after the home data arrives.
        host.runUntil("the clock-in banner") { banner.visibility == View.VISIBLE && banner.hasOnClickListeners() }

        // tap reports whether the view took the tap, so a banner without a listener fails here.
        assertTrue(banner.tap())
        host.step()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("VIP Weekly Challenge is on", dialog.findViewById<TextView>(R.id.dialogTitle).text.toString())
        // Drains the activity starts queued so far, so that the next read returns only what the
        // clock button starts.
        while (shadowOf(host.app).nextStartedActivity != null) { /* what the start left */ }
        assertTrue(dialog.findViewById<View>(R.id.dialogClockBtn).tap())
        // A start without a component gives null and fails the comparison.
        assertEquals(CoinRecognitionCameraActivity::class.java.name, shadowOf(host.app).nextStartedActivity?.component?.className)

        // A subscriber (the test's own purchase) gets no challenge: Home hides the banner.
        val me = api.server().userIdOfToken(UserInfoStore.getAnonymousToken())
        api.server().setSubscribed(me, true)
        // Asks for the home data again, so that the server's new subscription state reaches the
        // banner.
        ViewModelProvider(main)[MainActivityViewModel::class.java].requestHomeDataAndResourceBits(true)
        api.awaitCall("app/v1/home", 10_000) { host.step() }
        host.runUntil("the banner gone") { banner.visibility == View.GONE }
        api.assertNoGaps()
    }
}
