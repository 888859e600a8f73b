package com.meldelor.coin.client.activity.transaction

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.transation.AddressBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.callApi
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Small helpers the marketplace tests share (a tab tap, typing, the toast and dialog texts). */
object TradeTestSupport {

    private var api: StandInServer? = null

    /** The stand-in's user of the app's session (anonymous, or signed in with Google). */
    fun user(host: AppHost, api: StandInServer): String {
        this.api = api
        host.runUntil("the anonymous sign-in") { UserInfoStore.getAnonymousToken().isNotEmpty() }
        val token = UserInfoStore.getToken().ifEmpty { UserInfoStore.getAnonymousToken() }
        return api.server().userIdOfToken(token)!!
    }

    /**
     * Taps [id], which asks a user who is not signed in to sign in with Google, and answers
     * Google's sign-in screen (an outside service, not run here) as the user's choice of the
     * account of [idToken] would; the stand-in then signs the user in.
     */
    fun tapAndSignInWithGoogle(host: AppHost, id: Int, idToken: String) {
        val tapped = System.currentTimeMillis()
        check(host.top!!.findViewById<View>(id).performClick())
        // The tap's animation runs 300 ms before its action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        answerGoogleSignIn(host, idToken)
        // A control takes one tap in 800 ms of real time (System.currentTimeMillis).
        val wait = 900 - (System.currentTimeMillis() - tapped)
        if (wait > 0) Thread.sleep(wait)
    }

    /**
     * Waits (without letting the host start it) for the app to open Google's sign-in screen, and
     * answers it with the account of [idToken].
     */
    fun answerGoogleSignIn(host: AppHost, idToken: String) {
        val activity = host.top!!
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(host.app).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("Google's sign-in was not opened")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val request = shadowOf(host.app).nextStartedActivity
        check(request.component?.className?.endsWith("SignInHubActivity") == true) { "not Google's sign-in: $request" }
        val account = GoogleSignInAccount.zaa("account-$idToken", idToken, "$idToken@mail.example", "Buyer",
            "Buyer", "", null, System.currentTimeMillis() / 1000 + 3600, "obfuscated-$idToken", emptySet<Scope>())
        val result = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
        host.runUntil("the Google sign-in") { LoginUtil.isTokenValid() }
    }

    /** Taps the tab (a TabLayout tab selects itself on a click without a click listener) that shows [text]. */
    fun tab(host: AppHost, text: String) {
        var found: View? = null
        fun walk(v: View) {
            if (found != null || !v.isShown) return
            if (v is TextView && v.text?.toString()?.trim() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(host.top!!.window.decorView)
        var v: View? = found ?: throw AssertionError("no tab \"$text\": ${host.textsOnScreen()}")
        while (v != null && !v.isClickable) v = v.parent as? View
        check(v != null && v.performClick()) { "nothing to tap around \"$text\"" }
        host.step()
    }

    /** The host's runUntil; a timeout also tells the texts on the screen. */
    fun await(host: AppHost, what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        try {
            host.runUntil(what, timeoutMs, done)
        } catch (e: AssertionError) {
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

    private fun lastCalls() = api?.server()?.calls()?.takeLast(8)?.map { "$it ${it.query}" }

    /** A whole address in the form (the country is the list's default, Australia). */
    fun fillAddress(host: AppHost) {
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

    fun dialogTexts(dialog: Dialog): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && !v.text.isNullOrBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        dialog.window?.decorView?.let { walk(it) }
        return out
    }

    /** Clicks the row of [dialog] whose text starts with [prefix] (the nearest view with a click listener around it). */
    fun clickInDialog(host: AppHost, dialog: Dialog, prefix: String) {
        var found: View? = null
        fun walk(v: View) {
            if (found != null || !v.isShown) return
            if (v is TextView && v.text?.toString()?.startsWith(prefix) == true) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        var v: View? = found ?: throw AssertionError("no \"$prefix\" in the dialog: ${dialogTexts(dialog)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        check(v != null && v.performClick()) { "nothing to click around \"$prefix\"" }
        host.step()
    }

    /** A delivery address the signed-in user added earlier (the address form has its own test). */
    fun addressAddedEarlier(host: AppHost) = host.callApi<TransactionService, Any?> {
        addAddress(AddressBean(fullName = "Ann Lee", streetAddress = "12 Collins Street", postalCode = "3000",
            addressState = "Victoria", city = "Melbourne", phoneNumber = "412345678", phoneCountryCode = "61", countryCode = "AU"))
    }

    /** No call went unanswered, but those of the comments on goods (the community area's). */
    fun assertNoGapsOfThisArea(api: StandInServer) {
        val gaps = api.server().gaps().filter { !it.path.startsWith("app/v1/common/comment/") }
        if (gaps.isNotEmpty()) throw AssertionError("calls the stand-in did not answer: $gaps")
    }
}
