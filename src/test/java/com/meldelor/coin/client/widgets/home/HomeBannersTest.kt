/*
 * Checks which parts of the Home list's header show for an unpaid user, for a seller and for a
 * subscriber, and where their taps lead. The first test waits for the resource banners and the
 * free-trial banner and confirms the get-resource call for scene home. It then lays out the
 * free-trial list by hand and taps it. The second test takes a sale through to shipping,
 * refreshing Home by pull-to-refresh after each server change so the header shows it. It then
 * marks the user subscribed and waits for the My tab to learn this before checking the expert
 * card.
 */
package com.meldelor.coin.client.widgets.home

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.ApplyAppraisalActivity
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.activity.transaction.OrderDetailActivity
import com.meldelor.coin.client.activity.webview.SpecialWebViewActivity
import com.meldelor.coin.client.bean.transation.LogisticsBean
import com.meldelor.coin.client.fragment.HomeFragment
import com.meldelor.coin.client.start.PAGER_SCROLL
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.boughtAndPaidByAnotherUser
import com.meldelor.coin.client.start.morganPostedEarlierBy
import com.meldelor.coin.client.start.callApi
import com.meldelor.coin.client.widgets.ActivitiesBannerView
import com.meldelor.coin.client.widgets.CoinFreeBannerView
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.standin.StandInServer
import com.meldelor.coin.standin.StandInTrade
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.meldelor.coin.client.start.tap

/**
 * The Home list's header (HomeRvHeaderView) from the stand-in's Home resources (get-resource,
 * scene "home") and Home data, for an unpaid user on a later launch: the resource bits (two
 * banners) and the one free-trial banner show; the expert card (subscribers only) and the
 * delivery banner (no sale waiting to be shipped) stay hidden; a tap on the free-trial banner
 * follows its link to the subscription offer. A seller's sale waiting to be shipped shows the
 * delivery banner, and a subscriber gets the expert card.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeBannersTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.web.homebanners"])
    fun theHeaderShowsTheStandInsBannersAndATapFollowsItsLink() {
        val host = AppHost()
        val main = host.startAtMain()
        // Home is the single HomeFragment in Main's fragment manager; its view holds every part of
        // the header.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val view = home.requireView()
        val bits = view.findViewById<ActivitiesBannerView>(R.id.blindBoxBanner)
        val free = view.findViewById<CoinFreeBannerView>(R.id.freeBannerViewV2)
        val freeRv = free.findViewById<RecyclerView>(R.id.freeRv)
        // All three conditions must hold together: both banner views visible and exactly one
        // free-trial item loaded.
        host.runUntil("the home banners") {
            bits.visibility == View.VISIBLE && free.visibility == View.VISIBLE && freeRv.adapter?.itemCount == 1
        }
        // The resource banner list holds the two banners the server returned.
        assertEquals(2, bits.findViewById<RecyclerView>(R.id.activitiesRv).adapter?.itemCount)
        // The resource request must name scene home in its query.
        assertTrue(api.calls().any { it.path == "app/v1/common/resource/get-resource" && it.query["scene"] == "home" })
        // After the home data arrives, one step applies it, so the hidden expert card and delivery
        // banner reflect that answer.
        api.awaitCall("app/v1/home", 10_000) { host.step() }
        host.step()
        assertEquals(View.GONE, view.findViewById<View>(R.id.layoutExpertAppraisalView).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.deliveryBanner).visibility)

        // Measured at the screen width with unbounded height and laid out, so the free list's
        // first item gets a view holder to tap.
        val width = main.resources.displayMetrics.widthPixels
        freeRv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        freeRv.layout(0, 0, width, freeRv.measuredHeight)
        // Drains the starts that the launch left, so the next read is the banner's jump.
        while (shadowOf(host.app).nextStartedActivity != null) { /* what the start left */ }
        assertTrue(freeRv.findViewHolderForAdapterPosition(0)!!.itemView.tap())
        // The jump waits for the tap's animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val started = shadowOf(host.app).nextStartedActivity
        // The free-trial banner's link opens the subscription offer.
        assertEquals(SubscriberOpenVipActivity::class.java.name, started?.component?.className)
        api.assertNoGaps()
    }

    /**
     * A sale waiting to be shipped (the user's listing, which another user buys with the checkout's
     * calls and the test pays) shows the delivery banner once Home is pulled to refresh; the seller
     * has no completed sale, so its tap opens the shipping guide, whose "Ship now" opens the order
     * with its ship button. Shipped, the banner goes. Then a subscriber's Home shows the expert
     * card, which opens the experts.
     */
    @Test
    @Config(instrumentedPackages = ["process.web.delivery"])
    fun aSaleWaitingToShipShowsTheDeliveryBannerAndASubscriberTheExpertCard() {
        val host = AppHost()
        val main = host.startAtMain()
        val view = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
        val banner = view.findViewById<View>(R.id.deliveryBanner)
        // autoRefresh starts the pull-to-refresh, and two seconds of clock let its animation and
        // the reload run.
        fun refresh() {
            view.findViewById<SmartRefreshLayout>(R.id.refreshRootView).autoRefresh()
            host.advanceClock(Duration.ofSeconds(2))
        }
        // The first home data must have arrived before the sale is created, so the refresh below
        // is a separate request.
        api.awaitCall("app/v1/home", 10_000) { host.step() }
        val (me, goods) = host.morganPostedEarlierBy(api, "seller-banner", "5550003333")
        val order = boughtAndPaidByAnotherUser(api, goods)
        val trade = api.server().area(StandInTrade::class.java)
        // The sale already exists, yet the banner stays hidden until Home fetches its data again.
        assertEquals(View.GONE, banner.visibility)

        refresh()
        host.runUntil("the delivery banner") { banner.visibility == View.VISIBLE }
        // The banner's tap opens the shipping guide, shown in SpecialWebViewActivity.
        assertTrue(banner.tap())
        val guide = host.awaitFront(SpecialWebViewActivity::class.java)
        val shipNow = guide.findViewById<View>(R.id.tvDeliverGoods)
        // Ship now appears only once the guide is ready.
        host.runUntil("Ship now") { shipNow.visibility == View.VISIBLE }
        host.click(R.id.tvDeliverGoods)
        val detail = host.awaitFront(OrderDetailActivity::class.java)
        // The order screen must receive the sold order's uri under order_uri.
        assertEquals(order, detail.intent.getStringExtra("order_uri"))
        host.runUntil("the ship button") { main.getString(R.string.Upload_logistics_info) in host.textsOnScreen() }

        // The seller ships it (the app's deliver-goods call with the receipt's photo, which the form
        // takes with the camera): the next home data names no sale, and the banner goes.
        host.callApi<TransactionService, Any?> {
            // Sends the app's own deliver-goods call with a tracking number, the order uri and one
            // receipt photo URL.
            deliverGoods(LogisticsBean(logisticsCompany = "USPS", logisticsTrackingNumber = "9400100000001", orderUri = order, type = "1",
                deliveryCertificateImgs = listOf("https://api.vendor.example/static/coin.png")))
        }
        // The server records the seller's only sold order as shipped.
        assertEquals(StandInTrade.STATE_SHIPPED, trade.ordersSoldBy(me).single().state)
        detail.finish()
        host.awaitFront(MainActivity::class.java)
        refresh()
        // The refreshed home data names no sale, so the banner hides.
        host.runUntil("the banner gone") { banner.visibility == View.GONE }

        // A subscriber (the test's own purchase; My asks the server again) gets the expert card in
        // place of the free trial; its tap opens the appraisal form with the stand-in's experts.
        val card = view.findViewById<View>(R.id.layoutExpertAppraisalView)
        assertEquals(View.GONE, card.visibility)
        // The server marks the user subscribed; the app learns it only when the My tab asks again.
        api.server().setSubscribed(me, true)
        host.clickTab(main.getString(R.string.My), PAGER_SCROLL)
        // Waits until the billing state reports a subscription before Home is checked.
        host.runUntil("the subscription known") { GoogleBillingStateUtil.isSubscribed() }
        host.clickTab(main.getString(R.string.Home), PAGER_SCROLL)
        // isShown needs the card and every ancestor to be visible, so a card on a hidden page does
        // not count.
        host.runUntil("the expert card") { card.isShown }
        // The free-trial banner gives way to the expert card.
        assertEquals(View.GONE, view.findViewById<View>(R.id.freeBannerViewV2).visibility)
        assertTrue(card.tap())
        host.awaitFront(ApplyAppraisalActivity::class.java)
        // The appraisal form lists the experts the server returns.
        host.runUntil("the experts") { "Ada Marsh" in host.textsOnScreen() }
        api.assertNoGaps()
    }
}
