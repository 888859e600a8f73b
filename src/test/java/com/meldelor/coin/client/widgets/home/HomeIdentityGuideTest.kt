/*
 * Drives a fresh install from the launcher through the onboarding screens (NewGuideActivityV2,
 * SubscriberVipGuideActivity, CountryLanguageSettingActivityV2) to MainActivity, then waits for
 * the Home scan guide to put its mask on the window. When the guide shows it must write false
 * under FLAG in the default LocalStore, and exactly one mask may be present. The masks helper
 * finds the mask by walking the decor view tree, with no reference to the guide's own classes. The
 * close button is found as a clickable direct child of the decor view, and after its tap one host
 * step must leave no mask.
 */
package com.meldelor.coin.client.widgets.home

import android.view.View
import android.view.ViewGroup
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.guide.NewGuideActivityV2
import com.meldelor.coin.client.activity.language.CountryLanguageSettingActivityV2
import com.meldelor.coin.client.activity.pay.SubscriberVipGuideActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.meldelor.coin.client.start.tap

/**
 * The scan guide of the Home header (a mask with a hole around the scan button, on the GuideView
 * stand-in) shows on the first launch, once: its flag is cleared when it shows, and its close
 * button takes the mask away.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeIdentityGuideTest {

    /**
     * The StandInServer rule answers the app's API calls for the whole test, from the first launch
     * through the onboarding screens.
     */
    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.fission.homeguide"])
    fun theScanGuideShowsOnceOnTheFirstLaunch() {
        val host = AppHost()
        // Reading host.app brings the lazily created application into being (LazyApplication ON)
        // before the router is awaited and the launcher intent is sent.
        host.app
        host.awaitRouter()
        host.launchFromLauncher()
        host.awaitFront(NewGuideActivityV2::class.java)
        host.click(R.id.btnContinue)
        host.awaitFront(SubscriberVipGuideActivity::class.java)
        // The clock moves four seconds before tvCancel is clicked, so any delay the VIP guide puts
        // on its cancel action has passed.
        host.advanceClock(Duration.ofSeconds(4))
        host.click(R.id.tvCancel)
        host.awaitFront(CountryLanguageSettingActivityV2::class.java)
        // Picking a language and confirming with ivDone ends onboarding, which is what brings
        // MainActivity to the front.
        host.clickText("English")
        host.click(R.id.ivDone)
        val main = host.awaitFront(MainActivity::class.java)

        val decor = main.window.decorView as ViewGroup
        // The guide comes up some time after MainActivity is in front, so the test polls for a
        // mask instead of checking once.
        host.runUntil("the scan guide") { masks(decor).isNotEmpty() }
        // The default passed is true, so reading false proves the guide wrote the flag as false
        // and that the key is not simply absent.
        assertFalse(LocalStore.getDefault().getBool(FLAG, true))
        // Exactly one mask means the guide was shown once and not stacked by a second trigger.
        assertEquals(1, masks(decor).size)
        // Its close button sits on the window, beside the mask.
        val close = (0 until decor.childCount).map { decor.getChildAt(it) }.last { it.hasOnClickListeners() }
        // tap returns true only when the view handled the click, so a button without a working
        // listener fails here.
        assertTrue(close.tap())
        // One step lets the removal that the click starts run before the tree is searched again.
        host.step()
        assertTrue(masks(decor).isEmpty())
    }

    /**
     * Depth-first search that matches on the runtime class's simple name only, so a subclass under
     * another name is not counted; for example, decor → content frame → MaskView gives a list of
     * one.
     */
    private fun masks(v: View): List<View> {
        val out = ArrayList<View>()
        if (v.javaClass.simpleName == "MaskView") out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) out.addAll(masks(v.getChildAt(i)))
        return out
    }

    companion object {
        /**
         * The default-store key that the guide clears once it has shown.
         */
        private const val FLAG = "sp_is_show_home_identity_guide"
    }
}
