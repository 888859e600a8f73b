/*
 * Reaches four paywalls in one run of the app, each through its real opener: the onboarding guide
 * on first launch, two deep links handled by MainJumpPageUtil, and TrendsPayVipActivity.start.
 * Each screen is checked for the products the StandInServer serves, then closed back to
 * MainActivity. At the end, no buy request has been made and the billing state is still
 * unsubscribed. The server has also recorded no gaps under the subscription or tracking-slot
 * paths.
 */
package com.meldelor.coin.client.activity.pay

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.guide.NewGuideActivityV2
import com.meldelor.coin.client.activity.language.CountryLanguageSettingActivityV2
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The other paywalls, each from its opener: each shows the products that the stand-in serves, and
 * an unpaid user stays unpaid (restore finds nothing; no buy call is made without a purchase).
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PaywallsTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.appraisal.paywalls"])
    fun eachPaywallShowsTheServedProductsAndRestoreFindsNothing() {
        val host = AppHost()
        host.app
        host.awaitRouter()
        // The onboarding's paywall (first launch): restore finds nothing, as the guide says.
        host.launchFromLauncher()
        host.awaitFront(NewGuideActivityV2::class.java)
        host.click(R.id.btnContinue)
        val guide = host.awaitFront(SubscriberVipGuideActivity::class.java)
        host.runUntil("the guide's plans") {
            guide.supportFragmentManager.fragments.any { it is com.meldelor.coin.client.fragment.pay.SubscribeVipGuideFragment }
        }
        host.click(R.id.tvRestore)
        // The restore failure is recognised by the app's own failure string, read from its
        // resources.
        host.runUntil("the restore's answer") { toasts().contains(guide.getString(R.string.app_purchase_dy_failed)) }
        host.advanceClock(Duration.ofSeconds(4))
        host.click(R.id.tvCancel)
        // Cancel on the guide's paywall leads on to the language screen, and picking English then
        // Done reaches the main screen.
        host.awaitFront(CountryLanguageSettingActivityV2::class.java)
        host.clickText("English")
        host.click(R.id.ivDone)
        val main = host.awaitFront(MainActivity::class.java)

        // Deep link type 2: the appraisal products (official tiers and the expert).
        MainJumpPageUtil.handleJumpUrl(main, "hcoin://in-app-buy-appraisal?type=2")
        val appraisal = host.awaitFront(CoinRecognitionOpenVipActivity::class.java)
        // Expects two official appraisal rows and one expert row, each list read through its
        // adapter's item count.
        host.runUntil("the appraisers") {
            appraisal.findViewById<RecyclerView>(R.id.payContentRv).adapter?.itemCount == 2 &&
                appraisal.findViewById<RecyclerView>(R.id.payContentExpertRv).adapter?.itemCount == 1
        }
        val texts = host.textsOnScreen()
        // The list of all texts is the failure message, so a missing label shows what was on
        // screen instead.
        assertTrue(texts.toString(), texts.containsAll(listOf("Express", "Standard", "Results within 24 hours", "Clara Voss")))
        host.click(R.id.ic_back)
        host.awaitFront(MainActivity::class.java)

        // Deep link type 4: the paywall with the strip of the user's own items (none yet).
        MainJumpPageUtil.handleJumpUrl(main, "hcoin://in-app-buy-appraisal?type=4")
        host.awaitFront(SubscriberOpenVipActivity::class.java)
        val strip = api.awaitCall("app/v1/collection/subscription-list", 10_000) { host.step() }
        // The strip's request must ask for type 2, though the deep link carried type 4.
        assertTrue(strip.query["type"] == "2")
        host.runUntil("the plans") { host.textsOnScreen().contains("Know what your coins are worth") }
        host.click(R.id.tvCancel)
        host.awaitFront(MainActivity::class.java)

        // The trends paywall: the tracking-slot products.
        TrendsPayVipActivity.start(main)
        host.awaitFront(TrendsPayVipActivity::class.java)
        host.runUntil("the slot product") { host.textsOnScreen().containsAll(listOf("More tracking slots", "10 slots")) }
        host.click(R.id.ic_back)
        host.awaitFront(MainActivity::class.java)

        assertTrue(api.calls().none { it.path.endsWith("google-subscriptions-buy") || it.path.endsWith("google-product-buy") })
        assertFalse(GoogleBillingStateUtil.isSubscribed())
        // Gaps elsewhere are allowed. If one falls under these two prefixes, the message lists all
        // gaps.
        assertTrue(api.server().gaps().toString(), api.server().gaps().none {
            it.path.startsWith("app/v1/subscriptions") || it.path.startsWith("app/v1/tracking/slot")
        })
    }

    /**
     * Collects the text of each shown toast that uses the app's toast layout; toasts without that
     * text view are dropped.
     */
    private fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(R.id.fancyInternalToastTextView)?.text?.toString() }
}
