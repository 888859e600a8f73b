/*
 * Step helpers for the account tests, written as AppHost extensions that drive the real screens.
 * signInFromUserCentre arranges Google's answer before the tap, then waits for the sign-in request
 * and the shown nickname. The others read the activity in front or the dialogs being shown.
 */
package com.meldelor.coin.client.activity

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.start.answerGoogleSignIn
import com.meldelor.coin.client.start.clickTab
import com.meldelor.coin.client.start.scrollIntoView
import com.meldelor.coin.standin.StandInServer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Steps of the account tests: the user centre, its sign-in (Google's screen answered by the test), its dialogs. */

/** From the main screen: the My tab, then its settings icon, to the user centre. */
fun AppHost.openUserCentre(): CoinUserCenterActivity {
    clickTab(app.getString(R.string.My))
    runUntil("the My tab") { top?.findViewById<View>(R.id.ivSetting)?.isShown == true }
    click(R.id.ivSetting)
    advanceClock(Duration.ofMillis(400)) // the icon's click animation, then the route
    return awaitFront(CoinUserCenterActivity::class.java)
}

/** In the user centre: its login row, Google's sign-in answered with [sub]/[name], until the centre shows the name. */
fun AppHost.signInFromUserCentre(api: StandInServer, sub: String, name: String) {
    // Set up before the login row is tapped, so the answer is ready when sign-in starts.
    answerGoogleSignIn(sub, name)
    scrollTo(R.id.loginView)
    click(R.id.loginView)
    // The lambda keeps the app running while waiting, so the sign-in request can actually go out.
    api.awaitCall("app/v1/user-sign-in-google", 10_000) { step() }
    runUntil("the account's name in the user centre") { nicknameShown() == name }
}

/** Scrolls the screen in front to the view [id] as a user's swipe would (the user centre is taller than the window). */
fun AppHost.scrollTo(id: Int) {
    // Throws a NullPointerException when no activity is in front or that activity lacks the view.
    top!!.findViewById<View>(id).scrollIntoView()
}

/**
 * Null when nothing is in front or that screen has no tvNickname.
 */
fun AppHost.nicknameShown(): String? = top?.findViewById<TextView>(R.id.tvNickname)?.text?.toString()

/** Waits until the dialog in front holds the view [id] (a loading dialog may show first), and returns it. */
fun AppHost.awaitDialogWith(id: Int): Dialog {
    var found: Dialog? = null
    runUntil("a dialog with ${app.resources.getResourceEntryName(id)}") {
        // lastOrNull takes the newest showing dialog that holds [id]. A loading dialog shown
        // earlier without that view is passed over.
        found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
        found != null
    }
    return found!!
}
