/*
 * Walks the older onboarding guide page by page. For each of the four page fragments, the test
 * waits until the page's view exists, advances the clock a second and taps the page's Continue
 * button. Started activities are read from Robolectric's queue. That queue is emptied before the
 * last tap, so the first entry after it is whatever that tap started.
 */
package com.meldelor.coin.client.activity.guide

import android.view.View
import androidx.fragment.app.Fragment
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.fragment.guide.NewGuideFragment1
import com.meldelor.coin.client.fragment.guide.NewGuideFragment2
import com.meldelor.coin.client.fragment.guide.NewGuideFragment3
import com.meldelor.coin.client.fragment.guide.NewGuideFragment4
import com.meldelor.coin.client.start.AppHost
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
import com.meldelor.coin.client.start.tap

/**
 * The older onboarding guide, from its own opener (HomeDialogManager's subscription guide uses
 * NewGuideActivity.start): four pages, each with Continue; after the last one a user without a
 * subscription is offered the subscription screen, and the guide closes.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewGuideActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.fission.guide"])
    fun fourPagesThenTheSubscriptionOfferForAnUnpaidUser() {
        val host = AppHost()
        val main = host.startAtMain()
        NewGuideActivity.start(main)
        val guide = host.awaitFront(NewGuideActivity::class.java)
        val pages = listOf(NewGuideFragment1::class.java, NewGuideFragment2::class.java,
            NewGuideFragment3::class.java, NewGuideFragment4::class.java)
        for ((i, page) in pages.withIndex()) {
            // runUntil keeps stepping while fragment() returns null or a page that has no view
            // yet.
            host.runUntil("guide page ${i + 1}") { fragment(guide, page)?.view != null }
            host.advanceClock(Duration.ofSeconds(1))
            // nextStartedActivity removes the entry it returns, so this loop drains the queue.
            if (i == pages.lastIndex) while (shadowOf(host.app).nextStartedActivity != null) { /* earlier starts */ }
            assertTrue(fragment(guide, page)!!.requireView().findViewById<View>(R.id.btnContinue).tap())
        }
        // Only the started intent is checked; the subscription screen itself is not awaited.
        assertEquals(SubscriberOpenVipActivity::class.java.name, shadowOf(host.app).nextStartedActivity?.component?.className)
        assertTrue(guide.isFinishing)
    }

    /**
     * Measures and lays out the whole window at the screen's size before each lookup, so every
     * lookup sees the window after a full layout pass. Returns null until a fragment of cls is
     * attached.
     */
    private fun fragment(guide: NewGuideActivity, cls: Class<out Fragment>): Fragment? {
        val decor = guide.window.decorView
        val screen = guide.resources.displayMetrics
        decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, screen.widthPixels, screen.heightPixels)
        return guide.supportFragmentManager.fragments.firstOrNull { cls.isInstance(it) }
    }
}
