/*
 * Checks the Home screen used for markets outside the default one; a Great Britain locale is
 * chosen through qualifiers. The test starts at main with AppHost and waits for the avatar. It
 * opens My page and checks the pager's tab titles, the tab selection and its three child
 * fragments. It then goes into the user centre and back out, and finally back to MainActivity. The
 * api rule serves the requests, and assertNoGaps ends the test.
 */
package com.meldelor.coin.client.activity

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.fragment.CoinAppraisalListFragment
import com.meldelor.coin.client.fragment.HomeFragmentV2
import com.meldelor.coin.client.fragment.RecognitionHistoryFragment
import com.meldelor.coin.client.fragment.catalog.wishlist.WishListFragment
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.meldelor.coin.client.start.clickTab

/** The other markets' Home (a device in Great Britain): its avatar opens My page, whose entries open their screens. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyDetailsActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.account.mydetails"], qualifiers = "+en-rGB")
    fun theHomeAvatarOpensMyPageAndEachEntryItsScreen() {
        val host = AppHost()
        val main = host.startAtMain()
        // A Great Britain device gets HomeFragmentV2 on the main screen, which is the screen that
        // has the avatar.
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragmentV2 })
        // Waits until the avatar is shown on screen, since a click on a hidden view would do
        // nothing.
        host.runUntil("the avatar on Home") { host.top?.findViewById<View>(R.id.ivMy)?.isShown == true }
        host.click(R.id.ivMy)
        val my = host.awaitFront(MyDetailsActivity::class.java)

        // The tabs: appraisals, recognition history, wishlist, each its page.
        val pager = my.findViewById<ViewPager>(R.id.viewPager)
        val titles = listOf(R.string.Appraisal, R.string.History, R.string.Wishlist).map { host.app.getString(it) }
        // The adapter's titles must match the three strings, in the same order as the pages.
        assertEquals(titles, (0 until 3).map { pager.adapter!!.getPageTitle(it).toString() })
        assertEquals(0, pager.currentItem)
        host.clickTab(titles[1])
        assertEquals(1, pager.currentItem)
        host.clickTab(titles[2])
        assertEquals(2, pager.currentItem)
        // My page holds one fragment, and that fragment's child manager holds the pager's pages.
        val pages = my.supportFragmentManager.fragments.single().childFragmentManager.fragments
        assertEquals(listOf(CoinAppraisalListFragment::class.java, RecognitionHistoryFragment::class.java, WishListFragment::class.java),
            pages.map { it.javaClass })
        // All three pages are added by this point, because each tab has been visited.
        assertTrue(pages.all { it.isAdded })

        // Settings: the user centre; back there, then back to Home.
        host.click(R.id.ivSetting)
        // The clock is moved forward 400 ms before waiting for the user centre to come to the
        // front.
        host.advanceClock(java.time.Duration.ofMillis(400))
        // Finishing the user centre and stepping should bring My page back to the front.
        host.awaitFront(CoinUserCenterActivity::class.java).finish()
        host.step()
        host.awaitFront(MyDetailsActivity::class.java)
        host.click(R.id.ivBack)
        host.awaitFront(MainActivity::class.java)
        api.assertNoGaps()
    }
}
