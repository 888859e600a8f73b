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
import com.meldelor.coin.client.fragment.HomeFragment
import com.meldelor.coin.client.fragment.collect.CollectionUi
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.widgets.ActivitiesBannerView
import com.meldelor.coin.client.widgets.CoinFreeBannerView
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInServer
import com.meldelor.coin.standin.StandInTrade
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL
import java.time.Duration
import javax.net.ssl.HttpsURLConnection

/**
 * The Home list's header (HomeRvHeaderView) from the stand-in's Home resources (get-resource,
 * scene "home") and Home data, for an unpaid user on a later launch: the resource bits (two
 * banners) and the one free-trial banner show; the expert card (subscribers only) and the
 * delivery banner (no order waiting to ship) stay hidden; a tap on the free-trial banner follows
 * its link to the subscription offer. An order on its way shows the delivery banner, and a
 * subscriber gets the expert card.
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
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val view = home.requireView()
        val bits = view.findViewById<ActivitiesBannerView>(R.id.blindBoxBanner)
        val free = view.findViewById<CoinFreeBannerView>(R.id.freeBannerViewV2)
        val freeRv = free.findViewById<RecyclerView>(R.id.freeRv)
        host.runUntil("the home banners") {
            bits.visibility == View.VISIBLE && free.visibility == View.VISIBLE && freeRv.adapter?.itemCount == 1
        }
        assertEquals(2, bits.findViewById<RecyclerView>(R.id.activitiesRv).adapter?.itemCount)
        assertTrue(api.calls().any { it.path == "app/v1/common/resource/get-resource" && it.query["scene"] == "home" })
        api.awaitCall("app/v1/home", 10_000) { host.step() }
        host.step()
        assertEquals(View.GONE, view.findViewById<View>(R.id.layoutExpertAppraisalView).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.deliveryBanner).visibility)

        freeRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        freeRv.layout(0, 0, 1080, freeRv.measuredHeight)
        while (shadowOf(host.app).nextStartedActivity != null) { /* what the start left */ }
        assertTrue(freeRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick())
        // The jump waits for the tap's animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val started = shadowOf(host.app).nextStartedActivity
        assertEquals(SubscriberOpenVipActivity::class.java.name, started?.component?.className)
        api.assertNoGaps()
    }

    /** A call of the checkout as the app sends it, with the user's token; returns its data. */
    private fun call(path: String, token: String, json: String? = null): JSONObject {
        val c = URL("https://api.vendor.example/$path").openConnection() as HttpsURLConnection
        c.setRequestProperty("ut", token)
        if (json != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return JSONObject(c.inputStream.readBytes().toString(Charsets.UTF_8)).getJSONObject("data")
    }

    /**
     * An order on its way (bought with the checkout's calls, paid by the test, shipped by the
     * stand-in shop) shows the delivery banner once Home is pulled to refresh; the user has no
     * completed order, so its tap opens the shipping guide, whose "Ship now" opens the order. Then
     * a subscriber's Home shows the expert card, which opens the experts.
     */
    @Test
    @Config(instrumentedPackages = ["process.web.delivery"])
    fun anOrderOnItsWayShowsTheDeliveryBannerAndASubscriberTheExpertCard() {
        val host = AppHost()
        val main = host.startAtMain()
        val view = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
        val banner = view.findViewById<View>(R.id.deliveryBanner)
        api.awaitCall("app/v1/home", 10_000) { host.step() }
        val token = UserInfoStore.getAnonymousToken()
        val address = call("app/v1/trade/address/add", token, """{"countryCode":"US","fullName":"Ann Buyer",""" +
            """"streetAddress":"1 Main St","addressState":"NY","city":"Albany","postalCode":"12207","phoneNumber":"5550100"}""")
        val order = call("app/v1/trade/order/to-order?uri=goods-2&addressId=${address.getString("id")}&payMethod=21", token)
            .getString("orderUri")
        val trade = api.server().area(StandInTrade::class.java)
        synchronized(api.server()) { trade.markPaid(order) }
        assertEquals(View.GONE, banner.visibility)

        view.findViewById<SmartRefreshLayout>(R.id.refreshRootView).autoRefresh()
        host.advanceClock(Duration.ofSeconds(2))
        host.runUntil("the delivery banner") { banner.visibility == View.VISIBLE }
        assertTrue(banner.performClick())
        val guide = host.awaitFront(SpecialWebViewActivity::class.java)
        val shipNow = guide.findViewById<View>(R.id.tvDeliverGoods)
        host.runUntil("Ship now") { shipNow.visibility == View.VISIBLE }
        host.click(R.id.tvDeliverGoods)
        val detail = host.awaitFront(OrderDetailActivity::class.java)
        assertEquals(order, detail.intent.getStringExtra("order_uri"))
        host.runUntil("the order on its way") { "I Received My Package" in host.textsOnScreen() }
        val me = api.server().userIdOfToken(token)
        assertEquals(StandInTrade.STATE_SHIPPED, trade.ordersOf(me).single().state)

        // A subscriber (the test's own purchase; My asks the server again) gets the expert card in
        // place of the free trial; its tap opens the appraisal form with the stand-in's experts.
        detail.finish()
        host.awaitFront(MainActivity::class.java)
        val card = view.findViewById<View>(R.id.layoutExpertAppraisalView)
        assertEquals(View.GONE, card.visibility)
        api.server().setSubscribed(me, true)
        CollectionUi.tapTab(host, main.getString(R.string.My))
        host.runUntil("the subscription known") { GoogleBillingStateUtil.isSubscribed() }
        CollectionUi.tapTab(host, main.getString(R.string.Home))
        host.runUntil("the expert card") { card.isShown }
        assertEquals(View.GONE, view.findViewById<View>(R.id.freeBannerViewV2).visibility)
        assertTrue(card.performClick())
        host.awaitFront(ApplyAppraisalActivity::class.java)
        host.runUntil("the experts") { "Ada Marsh" in host.textsOnScreen() }
        api.assertNoGaps()
    }
}
