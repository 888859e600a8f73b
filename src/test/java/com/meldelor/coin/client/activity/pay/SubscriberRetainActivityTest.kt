/*
 * Opens the retention offer directly with the trial plan that google-delivery serves, then checks
 * that its trial text is shown. It then checks that Continue leaves the offer in front and that
 * restore reports the store connection failure, before Cancel returns to MainActivity. No buy
 * request reaches the server, and the billing state stays unsubscribed.
 */
package com.meldelor.coin.client.activity.pay

import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeBasePlanBean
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

/**
 * The retention offer (its own opener, nothing else opens it): it offers the plan it is given;
 * with no store, Continue buys nothing and restore says the store cannot be reached.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubscriberRetainActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.appraisal.retain"])
    fun theRetentionOfferBuysNothingWithoutAStore() {
        val host = AppHost()
        val main = host.startAtMain()
        // The trial plan that google-delivery serves.
        SubscriberRetainActivity.start(main, "wpt_qb_goods_id", GoogleSubscribeBasePlanBean(4, "yearly", "free-3-days", "3 days free"))
        val retain = host.awaitFront(SubscriberRetainActivity::class.java)
        // The expected line is the app's own Try_it_free_for_3_days string formatted with "3". The
        // failure message lists every text on screen.
        assertTrue(host.textsOnScreen().toString(), host.textsOnScreen().contains(retain.getString(R.string.Try_it_free_for_3_days, "3")))

        host.click(R.id.tvSubscriberContinue)
        // Gives Continue 300 ms to act; the offer must still be the top screen, since nothing was
        // bought.
        host.runFor(300)
        assertTrue(retain === host.top)
        host.click(R.id.tvRestore)
        // Compared by resource string, so the check holds in any app language, and it differs from
        // the empty-restore string the other paywalls show.
        host.runUntil("the restore's answer") { toasts().contains(retain.getString(R.string.google_service_connection_failed)) }
        assertTrue(api.calls().none { it.path.endsWith("google-subscriptions-buy") })
        assertFalse(GoogleBillingStateUtil.isSubscribed())

        host.click(R.id.tvCancel)
        host.awaitFront(MainActivity::class.java)
    }

    private fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(R.id.fancyInternalToastTextView)?.text?.toString() }
}
