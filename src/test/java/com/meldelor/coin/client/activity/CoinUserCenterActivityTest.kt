/*
 * Tests the user centre end to end against the api rule: each test starts the app with AppHost,
 * opens the user centre, acts on its views, and then checks both the screen and the server's
 * account records. Progress is driven by stepping the host. awaitCall waits for a given request
 * path and runUntil waits for a condition, so a check runs only after the request it depends on
 * has been answered. UserInfoStore holds the anonymous and signed-in tokens that the server maps
 * back to user ids. Every test must call startAtMain before openUserCentre, and must sign in
 * before reading the signed-in token.
 */
package com.meldelor.coin.client.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.user.EditUserInfoActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInAccount
import com.meldelor.coin.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.clickInDialog
import com.meldelor.coin.client.start.tap

/** The user centre from the My tab: Google sign-in, sign-out, the profile and the currency. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoinUserCenterActivityTest {

    @get:Rule
    val api = StandInServer()

    /**
     * A custom getter, so the account area is looked up on the current server at every use rather
     * than once when the class is built.
     */
    private val account get() = api.server().area(StandInAccount::class.java)

    @Test
    @Config(instrumentedPackages = ["process.account.signin"])
    fun signingInFromTheLoginPromptShowsTheAccountInTheUserCentre() {
        val host = AppHost()
        host.startAtMain()
        host.openUserCentre()
        // Before any sign-in, the nickname row shows the Login_Sign_Up text instead of a name.
        assertEquals(host.app.getString(R.string.Login_Sign_Up), host.nicknameShown())
        // startAtMain already registered an anonymous user. Its id is kept to prove that sign-in
        // turns this same user into the account rather than creating a new one.
        val anonymous = api.server().userIdOfToken(UserInfoStore.getAnonymousToken())
        assertNotNull(anonymous)

        host.signInFromUserCentre(api, "g-ada", "Ada Lovelace")

        // The install's anonymous user became the Google account, named from its ID token.
        assertTrue(LoginUtil.isTokenValid())
        assertEquals(anonymous, api.server().userIdOfToken(UserInfoStore.getToken()))
        assertEquals("g-ada", account.googleAccountOf(anonymous))
        assertEquals("Ada Lovelace", account.nicknameOf(anonymous))
        // The sign-out row shows only once a user is signed in. Later tests rely on it to sign
        // out.
        assertEquals(View.VISIBLE, host.top!!.findViewById<View>(R.id.login_out).visibility)
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.account.signout"])
    fun signingOutGoesBackToAnAnonymousSessionAndTheOldTokenGetsCode900() {
        val host = AppHost()
        host.startAtMain()
        host.openUserCentre()
        host.signInFromUserCentre(api, "g-bob", "Bob Brown")
        // This snapshot of the signed-in user, with its token, is put back into UserInfoStore
        // later to bring the signed-out session back.
        val signedIn = UserInfoStore.getUserInfo()!!.copy()
        val accountId = api.server().userIdOfToken(signedIn.token)
        host.runFor(1000) // the calls that the sign-in started come back first

        host.scrollTo(R.id.login_out)
        host.click(R.id.login_out)
        host.clickInDialog(host.app.getString(R.string.Yes))
        // The host is stepped until the server sees the sign-out request, so the checks below run
        // after its answer.
        api.awaitCall("app/v1/sign-out", 10_000) { host.step() }
        host.runUntil("the login prompt again") { host.nicknameShown() == host.app.getString(R.string.Login_Sign_Up) }
        assertFalse(LoginUtil.isTokenValid())
        // The stand-in forgot the account's token; the app goes on with a new anonymous user.
        assertNull(api.server().userIdOfToken(signedIn.token))
        val anonymous = api.server().userIdOfToken(UserInfoStore.getAnonymousToken())
        assertNotNull(anonymous)
        // Sign-out makes a brand new anonymous user; it does not reuse the account's id.
        assertNotEquals(accountId, anonymous)
        assertNull(account.googleAccountOf(anonymous!!))

        // The signed-out session comes back (a backup of the app's data): its token gets code 900
        // on the next call (the My tab's red dots), which logs out and opens the user centre.
        while (host.top !is MainActivity) {
            host.top!!.finish()
            host.step()
        }
        // The old token goes back into the store, so the next request the app sends carries a
        // token the server no longer knows.
        UserInfoStore.saveUserInfo(signedIn)
        // Only requests made after this point are searched, so earlier requests that used the same
        // token cannot match.
        val mark = api.calls().size
        // Switching away to Home and back to My makes the My tab send its requests again with the
        // restored token.
        host.clickTab(host.app.getString(R.string.Home))
        host.clickTab(host.app.getString(R.string.My))
        host.runUntil("a call with the signed-out token") { api.calls().drop(mark).any { it.token == signedIn.token && it.code == 900 } }
        // A code 900 answer must both end the session and bring the user centre to the front.
        host.awaitFront(CoinUserCenterActivity::class.java)
        assertFalse(LoginUtil.isTokenValid())
        assertEquals(host.app.getString(R.string.Login_Sign_Up), host.nicknameShown())
    }

    @Test
    @Config(instrumentedPackages = ["process.account.profile"])
    fun theProfileAndTheCurrencyAreChangedAndAnEmptyNicknameIsNotSent() {
        val host = AppHost()
        host.startAtMain()
        host.openUserCentre()
        host.signInFromUserCentre(api, "g-cy", "Cy Young")
        // The user id is read right after sign-in, so later checks on the server's currency and
        // nickname look at this account.
        val userId = api.server().userIdOfToken(UserInfoStore.getToken())!!
        // Nothing bought: no appraisal chances.
        api.awaitCall("app/v1/billing/consume-purchase-query-times", 10_000) { host.step() }
        assertEquals("0", host.top!!.findViewById<TextView>(R.id.tvExpertTimes).text.toString())

        // Currency: the list the stand-in offers, EUR picked on the wheel.
        host.runUntil("the user's currency") { host.top!!.findViewById<TextView>(R.id.tvMonetaryUnit).text.toString() == "USD" }
        host.click(R.id.llMonetaryUnit)
        val picker = host.awaitDialogWith(R.id.priceUnitWl)
        // Index 1 of the wheel is the second currency the server lists, which is EUR, as the
        // checks below confirm.
        picker.findViewById<WheelView>(R.id.priceUnitWl).currentItem = 1
        picker.findViewById<View>(R.id.priceUnitSubmit).tap()
        api.awaitCall("app/v1/user/set-currency", 10_000) { host.step() }
        assertEquals("EUR", host.top!!.findViewById<TextView>(R.id.tvMonetaryUnit).text.toString())
        // The new currency is checked both on screen and on the server, so it must have been sent
        // as well as shown.
        assertEquals("EUR", account.currencyOf(userId))

        // The profile: the login row of a signed-in user opens it; the pencil opens the rename dialog.
        host.runFor(900) // past the login row's repeat guard
        host.click(R.id.loginView)
        host.awaitFront(EditUserInfoActivity::class.java)
        // The profile starts with the nickname taken from the Google ID token at sign-in.
        assertEquals("Cy Young", host.top!!.findViewById<TextView>(R.id.tv_name).text.toString())
        host.click(R.id.ivEdit)
        val dialog = host.awaitDialogWith(R.id.editName)
        val field = dialog.findViewById<EditText>(R.id.editName)
        val submit = dialog.findViewById<View>(R.id.tvSubmit)
        // An empty name: submit stays off and nothing is sent.
        field.setText("")
        submit.tap()
        host.runFor(1600) // past the submit button's 1.5 s repeat guard
        assertTrue(dialog.isShowing)
        // No request of any kind to the nickname path has been made, not even a failed one.
        assertTrue(api.calls().none { it.path == "app/v1/user/set-nickname" })

        // Spaces before and after the name are trimmed before it is sent and shown, as the checks
        // on "Cy the Collector" below show.
        field.setText("  Cy the Collector ")
        submit.tap()
        api.awaitCall("app/v1/user/set-nickname", 10_000) { host.step() }
        host.runUntil("the new name") { host.top!!.findViewById<TextView>(R.id.tv_name).text.toString() == "Cy the Collector" }
        assertFalse(dialog.isShowing)
        assertEquals("Cy the Collector", account.nicknameOf(userId))
        // The local user info is updated too, so other screens reading UserInfoStore see the new
        // name.
        assertEquals("Cy the Collector", UserInfoStore.getUserInfo()?.nickname)
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.account.pages"], shadows = [com.meldelor.coin.client.activity.webview.PageLoadsWebView::class])
    fun thePrivacyAndTermsPagesOpenFromTheUserCentre() {
        val host = AppHost()
        host.startAtMain()
        host.openUserCentre()
        // The version line shows the manifest's versionName.
        assertEquals("Version 1.0.0", host.top!!.findViewById<TextView>(R.id.tvVersionInfo).text.toString())
        for ((id, title) in listOf<Pair<Int, String>>(R.id.tv_privacy to "Privacy Policy", R.id.tv_term to "Terms of Use")) {
            host.scrollTo(id)
            host.click(id)
            val page = host.awaitFront(com.meldelor.coin.client.activity.webview.CommonWebViewActivity::class.java)
            // The PageLoadsWebView shadow records which URL the web view was told to load, and
            // that address is fetched directly.
            val url = com.meldelor.coin.client.activity.webview.PageLoadsWebView.pageOf(page.webView!!)
            // The URL is given as the failure message, so a failing run shows which page lacked
            // its title.
            assertTrue(url, com.meldelor.coin.client.activity.webview.WebPageTest.fetch(url).contains(title))
            // Finishing the page and stepping brings the user centre back before the next row is
            // clicked.
            page.finish()
            host.step()
            host.awaitFront(CoinUserCenterActivity::class.java)
        }
        // The stand-in served both pages, to a guest (no user token yet).
        assertEquals(listOf("privacy-policy guest", "terms-of-use guest"),
            api.server().area(com.meldelor.coin.standin.StandInWeb::class.java).served())
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.account.restoreprompt"])
    fun aGuestsRestoredSubscriptionIsFollowedByTheSignInPrompt() {
        val host = AppHost()
        host.startAtMain()
        // The anonymous user created at start is the guest whose subscription gets restored.
        val guest = api.server().userIdOfToken(UserInfoStore.getAnonymousToken())!!
        // Marking the guest as subscribed on the server gives the restore something to find.
        api.server().setSubscribed(guest, true) // the test's own purchase
        host.openUserCentre()
        host.scrollTo(R.id.tvRestorePurchase)
        host.click(R.id.tvRestorePurchase)
        host.runUntil("the subscription restored") { GoogleBillingStateUtil.isSubscribed() }
        // The prompt follows the restore's answer by half a second of the app's clock.
        host.runUntil("the sign-in prompt") {
            // Each check moves the clock on 100 ms, so the prompt turns up after about five
            // checks.
            host.advanceClock(Duration.ofMillis(100))
            // The prompt is recognised by its tvSubmit view, since no other dialog open at this
            // point is expected to have one.
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tvSubmit) != null }
        }
        // LoginTipsDialog for a guest; its button here only closes it (the callback is empty).
        val prompt = host.awaitDialogWith(R.id.tvSubmit)
        prompt.findViewById<View>(R.id.tvSubmit).tap()
        host.step()
        assertFalse(prompt.isShowing)
        // Closing the prompt does not bind any Google account to the guest.
        assertNull(account.googleAccountOf(guest))
        api.assertNoGaps()
    }
}
