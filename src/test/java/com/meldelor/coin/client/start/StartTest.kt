package com.meldelor.coin.client.start

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.LaunchActivity
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.guide.NewGuideActivityV2
import com.meldelor.coin.client.activity.language.CountryLanguageSettingActivityV2
import com.meldelor.coin.client.activity.pay.SubscriberVipGuideActivity
import com.meldelor.coin.client.fragment.HomeFragment
import com.meldelor.coin.client.widgets.ActivitiesBannerView
import com.meldelor.coin.client.widgets.CoinFreeBannerView
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The app's start, from the launcher to the home screen, against the stand-in API server.
 *
 * The application is created lazily (when the test first touches it), so the stand-in server is
 * already up when App.onCreate sends its first calls. Each test names a Robolectric "instrumented
 * package" of its own only to get a sandbox (class loader) of its own: the app keeps its state in
 * singletons, so each test starts like a fresh app process.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.start.first"])
    fun firstLaunchGoesThroughTheOnboardingToTheMainScreen() {
        val host = AppHost()
        host.app // the process starts: content providers, then App.onCreate
        host.awaitRouter()
        assertTrue("a fresh install", !LocalStore.getDefault().containsKey(FIRST_LAUNCH_KEY))

        host.launchFromLauncher()
        // The anonymous sign-in, then the next screen: the onboarding over the main screen.
        host.awaitFront(NewGuideActivityV2::class.java)
        api.awaitCall("app/v1/anonymous", 0)
        host.click(R.id.btnContinue)

        host.awaitFront(SubscriberVipGuideActivity::class.java)
        // The paywall offers the stand-in's product; Cancel opens after a 3 s count-down.
        api.awaitCall("app/v1/subscriptions/google-delivery", 10_000) { host.step() }
        host.advanceClock(Duration.ofSeconds(4))
        host.click(R.id.tvCancel)

        host.awaitFront(CountryLanguageSettingActivityV2::class.java)
        host.clickText("English")
        host.click(R.id.ivDone)

        host.awaitFront(MainActivity::class.java)
        assertEquals(
            listOf("LaunchActivity", "NewGuideActivityV2", "SubscriberVipGuideActivity",
                "CountryLanguageSettingActivityV2", "MainActivity"),
            host.foregroundHistory
        )
        api.awaitCall("app/v1/info", 10_000) { host.step() }
        host.runFor(500)
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.start.later"])
    fun laterLaunchGoesStraightToTheMainScreenWithTheHomeData() {
        val host = AppHost()
        host.app
        host.awaitRouter()
        // What the first launch left behind.
        LocalStore.getDefault().putBool(FIRST_LAUNCH_KEY, true)

        host.launchFromLauncher()
        val main = host.awaitFront(MainActivity::class.java)
        assertEquals(listOf("LaunchActivity", "MainActivity"), host.foregroundHistory)

        // The home tab shows what the stand-in answered: the "home" resource bits (two banners
        // and the premium banner of a user without a subscription).
        api.awaitCall("app/v1/info", 10_000) { host.step() }
        api.awaitCall("app/v1/common/resource/get-resource", 10_000) { host.step() }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val banners = home.requireView().findViewById<ActivitiesBannerView>(R.id.blindBoxBanner)
        val premium = home.requireView().findViewById<CoinFreeBannerView>(R.id.freeBannerViewV2)
        host.runUntil("the home banners") { banners.visibility == View.VISIBLE && itemCount(banners) == 2 }
        assertEquals(View.VISIBLE, premium.visibility)
        assertEquals(1, premium.findViewById<RecyclerView>(R.id.freeRv)?.adapter?.itemCount)
        host.runFor(500)
        // The scan entry shows its word on the first screen, whole and without a scroll.
        val scan = home.requireView().findViewById<ViewGroup>(R.id.llScanning)
        val word = scan.children.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.isNotBlank() }
        assertEquals(main.getString(R.string.Identify), word?.text?.toString())
        for (v in listOf(scan, word!!)) {
            val r = Rect()
            assertTrue("${v.javaClass.simpleName} ${v.width}x${v.height} shown whole in the window",
                v.isShown && v.width > 0 && v.height > 0 && v.getGlobalVisibleRect(r) && r.width() == v.width && r.height() == v.height)
        }
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.start.home"])
    fun theTimeInTheForegroundIsStoredWhenTheAppGoesToTheBackground() {
        val host = AppHost()
        host.startAtMain()
        host.advanceClock(Duration.ofSeconds(10))
        host.pressHome(Duration.ofSeconds(1))
        val stored = LocalStore.getDefault().getLong("sp_app_usage_duration", 0L)
        assertTrue("10 s in the foreground stored, not $stored ms", stored >= 10_000)
    }

    private fun itemCount(banners: View): Int =
        banners.findViewById<RecyclerView>(R.id.activitiesRv)?.adapter?.itemCount ?: -1

    companion object {
        private const val FIRST_LAUNCH_KEY = "sp_is_first_launch_app_v2"
    }
}
