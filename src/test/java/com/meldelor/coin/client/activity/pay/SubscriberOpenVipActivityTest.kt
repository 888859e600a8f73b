/*
 * Follows one user from the home tab's premium banner to the subscription paywall and through four
 * attempts at paying. Continue and Restore get nothing from the store, and a purchase carrying a
 * token the server was not told of is refused. Only after StandInAppraisal.acceptPurchase does the
 * same purchase path store the subscription. The test hands purchases to the app by calling
 * GoogleBillingUtil's dispatchPurchase through reflection. It counts the app's messages on one
 * Messenger channel to show that only the accepted purchase posts a change.
 */
package com.meldelor.coin.client.activity.pay

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.fragment.HomeFragment
import com.meldelor.coin.client.fragment.pay.SubscriberVipFragment
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.widgets.CoinFreeBannerView
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.standin.StandInAppraisal
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.meldelor.coin.client.start.tap
import com.meldelor.coin.client.start.scrollIntoView

/**
 * The subscription paywall, opened from the premium banner of the home tab (deep link
 * /in-app-buy-appraisal?type=1). The Play Billing library has no store here, so no purchase ever
 * comes from it: the user stays unpaid, and restore finds nothing. Only a purchase that the test
 * itself hands to the app's billing path (as the library's purchase callback would), with a token
 * the test told the stand-in to accept, reaches the server, which stores the subscription.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubscriberOpenVipActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.appraisal.paywall"])
    fun thePaywallStaysUnpaidUntilTheTestsOwnPurchaseTurnsTheSubscriptionOn() {
        val host = AppHost()
        val main = host.startAtMain()
        // The banner's content comes from get-resource, so the test waits for that request before
        // looking for the banner.
        api.awaitCall("app/v1/common/resource/get-resource", 10_000) { host.step() }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val premium = home.requireView().findViewById<CoinFreeBannerView>(R.id.freeBannerViewV2)
        val banners = premium.findViewById<RecyclerView>(R.id.freeRv)
        // A drawable on the first banner's picture marks the banner as loaded and ready to tap.
        host.runUntil("the premium banner's picture") {
            banners.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.ImageView>(R.id.ivActivities)?.drawable != null
        }
        var changes = 0
        // Counts from here on, tied to main's lifecycle. Each message on this channel adds one;
        // the test expects zero after the refusal and one after the accepted purchase.
        Messenger.getInstance().observe(main, 10001, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                changes++
            }
        })

        // The banner's deep link opens the paywall with the stand-in's plans.
        banners.findViewHolderForAdapterPosition(0)!!.itemView.scrollIntoView().tap()
        val paywall = host.awaitFront(SubscriberOpenVipActivity::class.java)
        host.runUntil("the plans") { paywall.supportFragmentManager.fragments.any { it is SubscriberVipFragment } }
        val plans = paywall.findViewById<RecyclerView>(R.id.rvSubscriber)
        host.runUntil("the plan rows") { plans.adapter?.itemCount == 2 }
        // The user is found from the token of the latest request that carried one, which is the
        // user the paywall acts for.
        val userId = api.server().userIdOfToken(api.calls().last { it.token != null }.token)!!
        val appraisal = api.server().area(StandInAppraisal::class.java)

        // Continue starts the store's purchase flow; no store answers here, so nothing is bought.
        host.click(R.id.tvSubscriberContinue)
        // Gives any buy request half a second to go out; none does, since the store never reports
        // a purchase.
        host.runFor(500)
        assertTrue(api.calls().none { it.path == "app/v1/subscriptions/google-subscriptions-buy" })
        assertFalse(GoogleBillingStateUtil.isSubscribed())

        // Restore: the server holds no subscription and the store no purchase.
        host.click(R.id.tvRestore)
        host.runUntil("the restore's answer") { toasts().contains(paywall.getString(R.string.app_purchase_dy_failed)) }
        assertFalse(GoogleBillingStateUtil.isSubscribed())
        // A failed restore keeps the paywall open.
        assertTrue(paywall === host.top)

        // A purchase the stand-in was not told of cannot be verified: refused, still unpaid.
        deliverPurchase(purchase("forged-token"))
        host.runUntil("the refusal") { toasts().contains("The purchase could not be verified") }
        assertFalse(GoogleBillingStateUtil.isSubscribed())
        assertFalse(appraisal.subscribed(userId))
        assertEquals(0, changes)

        // The test's own purchase: the server stores it, the flag turns on and its change is posted.
        appraisal.acceptPurchase("test-token-1")
        // Records the google-delivery count before the purchase, so a later rise shows the app
        // asked for its state again afterwards.
        val asked = deliveries()
        deliverPurchase(purchase("test-token-1"))
        host.awaitFront(MainActivity::class.java)
        assertTrue(toasts().contains(paywall.getString(R.string.Success)))
        assertTrue(appraisal.subscribed(userId))
        // The stored order id is the orderId inside the purchase JSON: "GPA." followed by the
        // token.
        assertEquals(listOf("GPA.test-token-1"), appraisal.orders())
        host.runUntil("the refreshed state") { deliveries() > asked }
        // The extra 300 ms lets the refreshed state reach the billing flag, the local store and
        // the message channel before they are checked.
        host.runFor(300)
        assertTrue(GoogleBillingStateUtil.isSubscribed())
        assertTrue(LocalStore.getDefault().getBool("sp_is_subscribe", false))
        assertEquals(1, changes)
        assertTrue(api.server().gaps().none { it.path.startsWith("app/v1/subscriptions") })
    }

    /**
     * Builds a Play Billing Purchase from its JSON and a signature string. orderId and
     * purchaseToken both follow token, and productId is fixed.
     */
    private fun purchase(token: String) = Purchase(
        """{"orderId":"GPA.$token","packageName":"com.meldelor.coin.client","productId":"wpt_qb_goods_id",""" +
            """"purchaseTime":1765700000000,"purchaseState":0,"purchaseToken":"$token","quantity":1,"acknowledged":false}""",
        "test-signature"
    )

    /** What the billing library's purchase callback does with an OK result: the app's listener gets the purchase. */
    private fun deliverPurchase(purchase: Purchase) {
        // getDeclaredMethod plus isAccessible reach dispatchPurchase whatever its visibility, and
        // invoke calls it on the shared GoogleBillingUtil instance.
        val dispatch = GoogleBillingUtil::class.java.getDeclaredMethod("dispatchPurchase", Purchase::class.java)
        dispatch.isAccessible = true
        dispatch.invoke(GoogleBillingUtil.getInstance(), purchase)
    }

    /**
     * Number of google-delivery requests recorded so far.
     */
    private fun deliveries() = api.calls().count { it.path == "app/v1/subscriptions/google-delivery" }

    private fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(R.id.fancyInternalToastTextView)?.text?.toString() }
}
