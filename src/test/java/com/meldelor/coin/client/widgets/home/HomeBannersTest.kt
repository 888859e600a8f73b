package com.meldelor.coin.client.widgets.home

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.fragment.HomeFragment
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.widgets.ActivitiesBannerView
import com.meldelor.coin.client.widgets.CoinFreeBannerView
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The Home list's header (HomeRvHeaderView) from the stand-in's Home resources (get-resource,
 * scene "home") and Home data, for an unpaid user on a later launch: the resource bits (two
 * banners) and the one free-trial banner show; the expert card (subscribers only) and the
 * delivery banner (no order waiting to ship) stay hidden; a tap on the free-trial banner follows
 * its link to the subscription offer.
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
}
