/*
 * Shares helpers among the marketplace tests, which all drive the app through an AppHost and check
 * a StandInServer's records. user() must run first in a test: it waits for the anonymous session
 * and stores the server in the api field. await() and front() then read that field to add the
 * server's last calls to a timeout's message. Typing and reading texts act on the host's top
 * activity, so one must be showing.
 */
package com.meldelor.coin.client.activity.transaction

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.transation.AddressBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.answerGoogleSignIn
import com.meldelor.coin.client.start.callApi
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInServer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.meldelor.coin.client.start.tap

/** Small helpers the marketplace tests share (the sign-in at a tap, typing, the toast, an address). */
object TradeTestSupport {

    /**
     * Set by user() and kept between tests because this is an object; until it is set, lastCalls()
     * yields null.
     */
    private var api: StandInServer? = null

    /** The stand-in's user of the app's session (anonymous, or signed in with Google). */
    fun user(host: AppHost, api: StandInServer): String {
        this.api = api
        host.runUntil("the anonymous sign-in") { UserInfoStore.getAnonymousToken().isNotEmpty() }
        val token = UserInfoStore.getToken().ifEmpty { UserInfoStore.getAnonymousToken() }
        // The signed-in token wins over the anonymous one. The !! fails the test at once if the
        // server knows no user for the token.
        return api.server().userIdOfToken(token)!!
    }

    /**
     * Taps [id], which asks a user who is not signed in to sign in with Google, and answers
     * Google's sign-in screen (an outside service, not run here) as the user's choice of the
     * account of [idToken] would; the stand-in then signs the user in.
     */
    fun tapAndSignInWithGoogle(host: AppHost, id: Int, idToken: String) {
        val tapped = System.currentTimeMillis()
        // Registered before the tap, since the tap itself starts the sign-in that this answer
        // serves.
        host.answerGoogleSignIn(idToken, "Buyer")
        check(host.top!!.findViewById<View>(id).tap())
        // The tap's animation runs 300 ms before its action.
        host.advanceClock(Duration.ofMillis(400))
        host.runUntil("the Google sign-in") { LoginUtil.isTokenValid() }
        // A control takes one tap in 800 ms of real time (System.currentTimeMillis).
        val wait = 900 - (System.currentTimeMillis() - tapped)
        if (wait > 0) Thread.sleep(wait)
    }

    /** The host's runUntil; a timeout also tells the texts on the screen. */
    fun await(host: AppHost, what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        try {
            host.runUntil(what, timeoutMs, done)
        } catch (e: AssertionError) {
            // Keeps the first error as the cause and appends the screen's texts and the last
            // calls; these read "last calls: null" when user() was never called.
            throw AssertionError("${e.message}; on screen: ${host.textsOnScreen()}; last calls: ${lastCalls()}", e)
        }
    }

    /** The host's awaitFront; a timeout also tells the last calls the stand-in answered. */
    fun <T : Activity> front(host: AppHost, cls: Class<T>): T {
        try {
            return host.awaitFront(cls)
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; on screen: ${host.textsOnScreen()}; last calls: ${lastCalls()}", e)
        }
    }

    /**
     * The eight most recent calls the server recorded, or all of them when there are fewer, each
     * with its query.
     */
    private fun lastCalls() = api?.server()?.calls()?.takeLast(8)?.map { "$it ${it.query}" }

    /** A whole address in the form (the country is the list's default, Australia). */
    fun fillAddress(host: AppHost) {
        // The country list loads before the fields are typed, so the test waits for its default to
        // show first.
        await(host, "the countries") { text(host, R.id.chooseCountry) == "Australia" }
        type(host, R.id.order_street_et, "12 Collins Street")
        type(host, R.id.order_province_et, "Victoria")
        type(host, R.id.order_city_et, "Melbourne")
        type(host, R.id.order_postal_code_et, "3000")
        type(host, R.id.order_phone_et, "412345678")
    }

    fun text(host: AppHost, id: Int): String? = host.top?.findViewById<TextView>(id)?.text?.toString()

    fun type(host: AppHost, id: Int, value: String) {
        host.top!!.findViewById<EditText>(id).setText(value)
        host.step()
    }

    fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.fancyInternalToastTextView)?.text?.toString()

    /** A delivery address the signed-in user added earlier (the address form has its own test). */
    fun addressAddedEarlier(host: AppHost) = host.callApi<TransactionService, Any?> {
        addAddress(AddressBean(fullName = "Ann Lee", streetAddress = "12 Collins Street", postalCode = "3000",
            addressState = "Victoria", city = "Melbourne", phoneNumber = "412345678", phoneCountryCode = "61", countryCode = "AU"))
    }

    /** No call went unanswered, but those of the comments on goods (the community area's). */
    fun assertNoGapsOfThisArea(api: StandInServer) {
        // Unanswered calls under app/v1/common/comment/ are allowed; any other gap fails the test
        // and lists every such gap.
        val gaps = api.server().gaps().filter { !it.path.startsWith("app/v1/common/comment/") }
        if (gaps.isNotEmpty()) throw AssertionError("calls the stand-in did not answer: $gaps")
    }
}
