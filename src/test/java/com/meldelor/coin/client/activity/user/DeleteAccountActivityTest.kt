/*
 * Tests account deletion from the user centre against the StandInServer rule. The deletion is sent
 * only once the agreement is ticked. It signs the app out and marks the account as pending
 * deletion on the server. Signing in again with the same Google account then offers to cancel the
 * deletion. The order matters: the cancel dialog appears only while the deletion is pending, and
 * the final sign-in proves that the same account id is kept.
 */
package com.meldelor.coin.client.activity.user

import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinUserCenterActivity
import com.meldelor.coin.client.activity.awaitDialogWith
import com.meldelor.coin.client.activity.nicknameShown
import com.meldelor.coin.client.activity.openUserCentre
import com.meldelor.coin.client.activity.scrollTo
import com.meldelor.coin.client.activity.signInFromUserCentre
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInAccount
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.meldelor.coin.client.start.answerGoogleSignIn
import com.meldelor.coin.client.start.tap

/** Deleting the account from the user centre, and cancelling the deletion at the next sign-in. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeleteAccountActivityTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.account.delete"])
    fun aDeletedAccountIsSignedOutAndItsDeletionIsCancelledAtTheNextSignIn() {
        val account = api.server().area(StandInAccount::class.java)
        val host = AppHost()
        host.startAtMain()
        host.openUserCentre()
        host.signInFromUserCentre(api, "g-dee", "Dee Dee")
        // The token is kept so that the server can be asked later whether it still maps to the
        // account.
        val token = UserInfoStore.getToken()
        val accountId = api.server().userIdOfToken(token)!!

        host.scrollTo(R.id.llDestroyAccount)
        host.click(R.id.llDestroyAccount)
        host.awaitFront(DeleteAccountActivity::class.java)
        // Submit does nothing until the agreement is ticked.
        host.click(R.id.tvSubmit)
        host.runFor(300)
        // No deletion call has been made while the agreement is unticked.
        assertTrue(api.calls().none { it.path == "app/v1/del-account" })
        host.click(R.id.ivAgreement)
        host.runFor(900) // past the submit button's repeat guard
        host.click(R.id.tvSubmit)
        api.awaitCall("app/v1/del-account", 10_000) { host.step() }

        val done = host.awaitFront(DeleteAccountSuccessActivity::class.java)
        // Only the start of the tips text is checked; the rest of the text is not compared.
        assertTrue(done.findViewById<TextView>(R.id.tvTips).text.startsWith("Your account will be deleted on "))
        assertFalse(LoginUtil.isTokenValid())
        assertTrue(account.deletePending(accountId))
        // The old token no longer maps to any user on the server.
        assertNull(api.server().userIdOfToken(token))

        // Back in the user centre, the same Google account signs in: the deletion is pending, so
        // the app offers to cancel it.
        host.click(R.id.tvSubmit)
        host.awaitFront(CoinUserCenterActivity::class.java)
        // Once signed out, the user centre shows the sign-up prompt instead of a name.
        assertEquals(host.app.getString(R.string.Login_Sign_Up), host.nicknameShown())
        // The Google answer is prepared before the login row is tapped.
        host.answerGoogleSignIn("g-dee", "Dee Dee")
        host.runFor(900)
        host.scrollTo(R.id.loginView)
        host.click(R.id.loginView)
        val dialog = host.awaitDialogWith(R.id.tvCancelDelete)
        // The app is still signed out while the cancel dialog is shown.
        assertFalse(LoginUtil.isTokenValid())
        dialog.findViewById<TextView>(R.id.tvCancelDelete).tap()
        api.awaitCall("app/v1/cancel-del-account", 10_000) { host.step() }
        host.runUntil("the deletion cancelled") { !account.deletePending(accountId) }

        // Signed in again, it is the same account.
        host.runFor(900)
        host.signInFromUserCentre(api, "g-dee", "Dee Dee")
        // The new token maps to the same id, so cancelling the deletion kept the account.
        assertEquals(accountId, api.server().userIdOfToken(UserInfoStore.getToken()))
    }
}
