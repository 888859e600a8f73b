/*
 * Tests merging a guest's data into an existing account against the StandInServer rule. The test
 * creates the account and signs out, so the install continues as a guest. It then gives that guest
 * a recognised coin on the server and signs in again. The server's answer opens the merge screen,
 * which calls merge and merge-query and then closes itself. A lifecycle listener keeps that
 * screen's instance so its message can still be read after it closes, and the server is then
 * checked for where the coin and the recognition ended up.
 */
package com.meldelor.coin.client.activity.user

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinUserCenterActivity
import com.meldelor.coin.client.activity.nicknameShown
import com.meldelor.coin.client.activity.openUserCentre
import com.meldelor.coin.client.activity.scrollTo
import com.meldelor.coin.client.activity.signInFromUserCentre
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInAccount
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.meldelor.coin.client.start.answerGoogleSignIn
import com.meldelor.coin.client.start.clickInDialog

/** A guest with a recognised coin signs in to an existing account: the merge screen moves the data to it. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UserMergeActivityTest {

    @get:Rule
    val api = StandInServer()

    /**
     * Reaches the account area through the rule's server on each use.
     */
    private val account get() = api.server().area(StandInAccount::class.java)

    @Test
    @Config(instrumentedPackages = ["process.account.merge"])
    fun aGuestsCoinMovesToTheAccountItSignsInTo() {
        val host = AppHost()
        host.startAtMain()
        host.openUserCentre()
        // The account exists: signed in once, then signed out (the install goes on as a guest).
        host.signInFromUserCentre(api, "g-mia", "Mia Merge")
        val accountId = api.server().userIdOfToken(UserInfoStore.getToken())!!
        host.runFor(1000) // the calls that the sign-in started come back first
        host.scrollTo(R.id.login_out)
        host.click(R.id.login_out)
        // Confirms the sign-out in the dialog by its Yes string.
        host.clickInDialog(host.app.getString(R.string.Yes))
        api.awaitCall("app/v1/sign-out", 10_000) { host.step() }
        host.runUntil("the login prompt again") { host.nicknameShown() == host.app.getString(R.string.Login_Sign_Up) }
        // The guest has its own id, taken from the anonymous token and distinct from the account's
        // id.
        val guest = api.server().userIdOfToken(UserInfoStore.getAnonymousToken())!!
        assertNotEquals(accountId, guest)
        // The guest's data: a recognition and its coin in the collection (test-only, see StandInAccount).
        account.giveRecognisedCoinForTest(guest, "seed-morgan-1921")

        // Signing in again: the answer says there is data to merge, and the merge screen opens.
        host.runFor(900) // past the login row's repeat guard
        // The merge screen opens and finishes on its own, so it is captured when created; the kept
        // reference lets its text be read after it has closed.
        var merge: UserMergeActivity? = null
        host.app.registerActivityLifecycleCallbacks(object : EmptyLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is UserMergeActivity) merge = activity
            }
        })
        host.answerGoogleSignIn("g-mia", "Mia Merge")
        host.scrollTo(R.id.loginView) // back up from the sign-out row
        host.click(R.id.loginView)
        // The calls arrive in this order: the sign-in, then the merge screen opens, then merge and
        // merge-query.
        api.awaitCall("app/v1/user-sign-in-google", 10_000) { host.step() }
        host.runUntil("the merge screen") { merge != null }
        api.awaitCall("app/v1/user/merge", 10_000) { host.step() }
        api.awaitCall("app/v1/user/merge-query", 10_000) { host.step() }
        // Waits for the merge screen to close itself.
        host.runUntil("the merge screen closed") { merge!!.isFinishing || merge!!.isDestroyed }
        host.awaitFront(CoinUserCenterActivity::class.java)

        // The screen showed what moved; the account holds the guest's coin and recognition now.
        assertEquals("1 coins, 1 recognitions and 0 wishes were added to your account",
            merge!!.findViewById<TextView>(R.id.tvTipsTitle).text.toString())
        // The app is signed in with the account's own id, not the guest's.
        assertEquals(accountId, api.server().userIdOfToken(UserInfoStore.getToken()))
        // The account now holds one coin and one recognition, matching the counts in the message,
        // while the guest holds none.
        assertArrayEquals(intArrayOf(1, 1), account.collectionAndRecognitionsOf(accountId))
        assertArrayEquals(intArrayOf(0, 0), account.collectionAndRecognitionsOf(guest))
        // Waits until the user centre shows the account's name again.
        host.runUntil("the account's name") { host.nicknameShown() == "Mia Merge" }
        api.assertNoGaps()
    }
}

/**
 * Implements every lifecycle callback as a no-op, so the test overrides only onActivityCreated.
 */
private open class EmptyLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
