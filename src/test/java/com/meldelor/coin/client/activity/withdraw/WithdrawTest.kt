/*
 * Runs the invitation reward flow end to end. Clients made by OtherPhone call the API as invited
 * friends, StandInFission credits the user, Home's guide leads to WithdrawActivity, and the payout
 * dialog sends the withdrawal. One host clock and looper carry every step, so taps alternate with
 * step, runFor and advanceClock to let posted work run and tap guards pass. The balance is checked
 * three ways: in StandInFission, in the wallet text, and through the refusal of an over-balance
 * request.
 */
package com.meldelor.coin.client.activity.withdraw

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.fission.OtherPhone
import com.meldelor.coin.client.activity.fission.assertOk
import com.meldelor.coin.client.fragment.HomeFragment
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInFission
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.meldelor.coin.client.start.tap

/**
 * Share and earn: two friends come by the user's invitation, the rewards show on Home's withdraw
 * guide, and the user withdraws them to PayPal from WithdrawActivity. Amounts above the balance
 * cannot be chosen, and the stand-in refuses a withdrawal above the balance.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WithdrawTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.fission.withdraw"])
    fun rewardsFromInvitationsAreWithdrawnUpToTheBalance() {
        val host = AppHost()
        val main = host.startAtMain()
        val me = api.server().userIdOfToken(UserInfoStore.getAnonymousToken())
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val guide = home.requireView().findViewById<View>(R.id.withdrawGuide)
        api.awaitCall("app/v1/info", 10_000) { host.step() }
        // With no rewards yet, the guide is still gone 300 ms after the info call.
        host.runFor(300)
        assertEquals(View.GONE, guide.visibility)

        // Two friends open the invitation (the fission page with the user as the inviter).
        val friend = OtherPhone("dave")
        // Each friend opens the fission page with the user as inviter. After both, the user's
        // balance is 5.0, within 0.001.
        for (f in listOf(friend, OtherPhone("erin"))) {
            f.call("GET", "app/v1/fission-activity/info?inviterUri=$me").assertOk()
        }
        val fission = api.server().area(StandInFission::class.java)
        assertEquals(5.0, fission.balanceOf(me), 0.001)

        // Home reloads (pull to refresh) and shows the withdraw guide.
        home.reloadHome()
        host.runUntil("the withdraw guide") { guide.visibility == View.VISIBLE }
        assertTrue(guide.tap())
        val page = host.awaitFront(WithdrawActivity::class.java)
        val wallet = page.findViewById<TextView>(R.id.tvWalletPrice)
        host.runUntil("the balance") { wallet.text.toString() == "$5.00" }
        val prices = page.findViewById<RecyclerView>(R.id.rvPrice)
        // Gives the page exactly the full screen, so the RecyclerView creates its item views
        // before their texts and positions are read.
        layout(page.window.decorView)
        assertEquals(listOf("$5.00", "$10.00", "$20.00"), texts(prices, R.id.tvPrice))
        val submit = page.findViewById<TextView>(R.id.tvSubmit)

        // $10.00 is more than the balance: it cannot be chosen, and submit stays off.
        assertTrue(prices.getChildAt(1).tap())
        assertFalse(submit.isSelected)
        // The clock moves a second between taps, so each one counts as a new tap.
        host.advanceClock(Duration.ofSeconds(1))
        assertTrue(prices.getChildAt(0).tap())
        assertTrue(submit.isSelected)
        host.advanceClock(Duration.ofSeconds(1))
        assertTrue(submit.tap())
        host.step()

        // The PayPal dialog: a mistyped address is refused by the app.
        val dialog = ShadowDialog.getLatestDialog()
        val email = dialog.findViewById<EditText>(R.id.etEmail)
        dialog.findViewById<EditText>(R.id.etName).setText("Me Myself")
        email.setText("me-at-mail")
        assertTrue(dialog.findViewById<View>(R.id.tvSubmit).tap())
        host.step()
        // The app refuses the address before any request is made, and the dialog stays open.
        assertEquals("Please enter a valid email address", toastText())
        assertTrue(dialog.isShowing)
        host.runFor(900) // the button takes one tap in 800 ms
        email.setText("me@mail.example")
        assertTrue(dialog.findViewById<View>(R.id.tvSubmit).tap())
        api.awaitCall("app/v1/activity/withdraw", 10_000) { host.step() }
        host.runUntil("the new balance") { wallet.text.toString() == "$0.00" }
        // withdrawalsOf lists each withdrawal as its amount and address; the balance is now 0.00.
        assertEquals(listOf("5.00 me@mail.example"), fission.withdrawalsOf(me))

        // A withdrawal above the balance is refused by the stand-in.
        val refused = friend.call("GET", "app/v1/activity/withdraw?type=1&money=5.00&email=dave@mail.example&name=Dave")
        assertEquals(1, refused.getInt("code"))
        assertEquals("The amount is more than your balance", refused.getString("msg"))
        assertEquals(emptyList<String>(), fission.withdrawalsOf(friend.id))
        api.assertNoGaps()
    }

    private fun layout(v: View) {
        val screen = v.resources.displayMetrics
        // Both dimensions are exactly the screen's, unlike the dialog layout in WebPageTest.
        v.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, screen.widthPixels, screen.heightPixels)
    }

    /**
     * Reads only attached children, so only laid-out items count, in child order.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun toastText(): String? {
        // The first TextView in a depth-first walk, or null.
        fun find(v: View?): TextView? = when (v) {
            is TextView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Null when no toast was shown. A custom toast view is searched for its first TextView;
        // otherwise the plain text of the latest toast is used.
        val toast = ShadowToast.getLatestToast() ?: return null
        @Suppress("DEPRECATION")
        return find(toast.view)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }
}
