/*
 * Walks the My tab of MainActivity. The test waits for the logged-out prompt, queues a Google
 * sign-in answer so the avatar tap signs in through the API, and checks the account name. It then
 * opens each entry's screen and returns from it, and finally switches the tab's list pages. The
 * private opens helper is the shared step for each entry: it expects MainActivity in front and
 * leaves it in front again, so the calls can follow one another in any order.
 */
package com.meldelor.coin.client.fragment

import android.app.Activity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinUserCenterActivity
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.community.ContributionRankingListActivity
import com.meldelor.coin.client.activity.user.EditUserInfoActivity
import com.meldelor.coin.client.activity.user.UserMessageActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.answerGoogleSignIn

/** The My tab: signing in from its avatar, then each entry opens its screen. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyFragmentV2Test {

    @get:Rule
    val api = StandInServer()

    /**
     * Runs on the host's virtual clock: 900 ms clears the entry's repeat guard, and 400 ms clears
     * the click animation, before the screen must reach the front.
     */
    private fun AppHost.opens(id: Int, screen: Class<out Activity>) {
        runFor(900) // past the entry's repeat guard
        click(id)
        advanceClock(Duration.ofMillis(400)) // the icons' click animation
        awaitFront(screen)
        // top is the front activity; finishing it brings MainActivity back, which the next opens
        // call needs.
        top!!.finish()
        awaitFront(MainActivity::class.java)
    }

    @Test
    @Config(instrumentedPackages = ["process.account.my"])
    fun theAvatarSignsInAndEachEntryOpensItsScreen() {
        val host = AppHost()
        val main = host.startAtMain()
        host.clickTab(host.app.getString(R.string.My))
        // This is a lambda, so each check reads the name view again while the tab updates it.
        val name = { main.findViewById<TextView>(R.id.tvUserName).text.toString() }
        host.runUntil("the login prompt") { name() == host.app.getString(R.string.Log_in) }

        // The sign-in answer is set before the avatar is tapped, and that tap starts the sign-in.
        host.answerGoogleSignIn("g-eve", "Eve Evans")
        host.click(R.id.ivUserHead)
        // Steps the host until the server has seen the Google sign-in call, with 10_000 as the
        // limit.
        api.awaitCall("app/v1/user-sign-in-google", 10_000) { host.step() }
        host.runUntil("the account's name") { name() == "Eve Evans" }

        // Once the user is signed in, the same avatar opens profile editing instead of sign-in.
        host.opens(R.id.ivUserHead, EditUserInfoActivity::class.java)
        host.opens(R.id.ivMessage, UserMessageActivity::class.java)
        host.opens(R.id.ivContributionValue, ContributionRankingListActivity::class.java)
        host.opens(R.id.ivSetting, CoinUserCenterActivity::class.java)

        // The lists of the tab: history, appraisals, wishlist, followed shops.
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // The titles are clicked in the order Appraisal, Wishlist, Follow, History, and the
        // expected page is (index + 1) % 4: Appraisal at index 0 is page 1, and History at index 3
        // wraps to page 0.
        for ((index, title) in listOf(R.string.Appraisal, R.string.Wishlist, R.string.Follow, R.string.History).map { host.app.getString(it) }.withIndex()) {
            host.clickTab(title)
            // The title is the assertion message, so a failure names the tab that landed on the
            // wrong page.
            assertEquals(title, (index + 1) % 4, pager.currentItem)
        }
    }
}
