package com.meldelor.coin.client.activity

import android.app.Activity
import android.app.Dialog
import android.app.Instrumentation
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.tabs.TabLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.standin.StandInServer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Base64

/** Steps of the account tests: the user centre, Google's sign-in screen (answered by the test), dialogs. */

/** From the main screen: the My tab, then its settings icon, to the user centre. */
fun AppHost.openUserCentre(): CoinUserCenterActivity {
    clickTab(app.getString(R.string.My))
    runUntil("the My tab") { top?.findViewById<View>(R.id.ivSetting)?.isShown == true }
    click(R.id.ivSetting)
    advanceClock(Duration.ofMillis(400)) // the icon's click animation, then the route
    return awaitFront(CoinUserCenterActivity::class.java)
}

/**
 * A Google ID token as Google signs it (a JWT: header.payload.signature) for the account [sub],
 * with its [name] and e-mail; the stand-in reads its claims.
 */
fun googleIdToken(sub: String, name: String): String {
    val enc = Base64.getUrlEncoder().withoutPadding()
    fun part(s: String) = enc.encodeToString(s.toByteArray())
    return part("""{"alg":"RS256","typ":"JWT"}""") + "." +
            part("""{"sub":"$sub","name":"$name","email":"$sub@example.com"}""") + "." + part("signature")
}

/** Google's sign-in screen is outside the app: the test answers it with the account [sub] picked. */
fun AppHost.answerGoogleSignIn(sub: String, name: String) = answer({ isGoogleSignIn(it) }) {
    val account = GoogleSignInAccount.zaa(sub, googleIdToken(sub, name), "$sub@example.com", name,
        null, null, null, Long.MAX_VALUE / 1000, sub, emptySet<com.google.android.gms.common.api.Scope>())
    Instrumentation.ActivityResult(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
}

private fun isGoogleSignIn(intent: Intent): Boolean =
    intent.component?.className?.contains("signin", ignoreCase = true) == true ||
            intent.action?.startsWith("com.google.android.gms.auth") == true

/** In the user centre: its login row, Google's sign-in answered with [sub]/[name], until the centre shows the name. */
fun AppHost.signInFromUserCentre(api: StandInServer, sub: String, name: String) {
    answerGoogleSignIn(sub, name)
    click(R.id.loginView)
    api.awaitCall("app/v1/user-sign-in-google", 10_000) { step() }
    runUntil("the account's name in the user centre") { nicknameShown() == name }
}

fun AppHost.nicknameShown(): String? = top?.findViewById<TextView>(R.id.tvNickname)?.text?.toString()

/** Selects the tab labelled [label] (a TabLayout tab selects itself in performClick; it has no click listener). */
fun AppHost.clickTab(label: String) {
    var found: View? = null
    fun walk(v: View) {
        if (found != null || !v.isShown) return
        if (v is TextView && v.text?.toString()?.trim() == label) found = v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(top!!.window.decorView)
    var v: View? = found ?: throw AssertionError("no tab \"$label\": ${textsOnScreen()}")
    while (v != null && v !is TabLayout.TabView) v = v.parent as? View
    check(v != null && v.performClick()) { "\"$label\" is not a tab" }
    step()
}

/** The dialog in front. */
fun dialogInFront(): Dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    ?: throw AssertionError("no dialog is showing")

/** Waits until the dialog in front holds the view [id] (a loading dialog may show first), and returns it. */
fun AppHost.awaitDialogWith(id: Int): Dialog {
    var found: Dialog? = null
    runUntil("a dialog with ${app.resources.getResourceEntryName(id)}") {
        found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
        found != null
    }
    return found!!
}

/** Clicks the control around [text] in the dialog in front, then settles. */
fun AppHost.clickInDialog(text: String) {
    var found: View? = null
    fun walk(v: View) {
        if (found != null || !v.isShown) return
        if (v is TextView && v.text?.toString()?.trim() == text) found = v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(dialogInFront().window!!.decorView)
    var v: View? = found ?: throw AssertionError("no \"$text\" in the dialog")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    check(v != null && v.performClick()) { "nothing to click around \"$text\"" }
    step()
}
