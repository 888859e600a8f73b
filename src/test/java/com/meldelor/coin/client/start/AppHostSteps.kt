/*
 * Extension steps on AppHost that tests chain to drive the app under Robolectric. Some steps set
 * up earlier history by calling the app's server through HttpX's synchronous Retrofit on the IO
 * dispatcher. Others find a view by its shown text, tap it, then let the app settle with step or a
 * clock advance. Google's sign-in and the gallery never run: their results are built here and
 * delivered the way those screens deliver them. Views are looked up through find, viewWithText and
 * texts, which skip any view that is not shown. The UI steps assume an activity is in front (top).
 */
package com.meldelor.coin.client.start

import android.app.Activity
import android.app.Dialog
import android.app.Instrumentation
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.coin.client.activity.fission.OtherPhone
import com.meldelor.coin.client.activity.fission.assertOk
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.google.login.service.GoogleLoginService
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.standin.StandInSell
import com.meldelor.coin.standin.StandInServer
import com.meldelor.coin.standin.StandInTrade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.Base64
import javax.imageio.ImageIO
import java.awt.image.BufferedImage

/*
 * The steps the tests share on top of AppHost: Google's sign-in, the tabs, the dialogs that the
 * screens show, the system gallery and the search for a view.
 */

/** How long (of the app's clock) a pager behind tabs takes to scroll to the tapped tab's page. */
val PAGER_SCROLL: Duration = Duration.ofMillis(1500)

/** How long (of the app's clock) the click animation of the app's controls runs before their action. */
val CLICK_ANIMATION: Duration = Duration.ofMillis(500)

/**
 * A Google ID token as Google signs it (a JWT: header.payload.signature) for the account [sub],
 * with its [name] and e-mail; the stand-in reads its claims.
 */
fun googleIdToken(sub: String, name: String): String {
    // URL-safe Base64 without '=' padding, as JWT segments use. The third segment is a fixed word,
    // not a signature over the first two.
    val enc = Base64.getUrlEncoder().withoutPadding()
    fun part(s: String) = enc.encodeToString(s.toByteArray())
    return part("""{"alg":"RS256","typ":"JWT"}""") + "." +
            part("""{"sub":"$sub","name":"$name","email":"$sub@example.com"}""") + "." + part("signature")
}

/** Google's sign-in screen is outside the app: the test answers it with the account [sub] picked. */
fun AppHost.answerGoogleSignIn(sub: String, name: String) = answer({ isGoogleSignIn(it) }) {
    // The account carries the ID token from googleIdToken for the same sub and name, and its
    // e-mail matches the token's email claim. zaa is used as it stands.
    val account = GoogleSignInAccount.zaa(sub, googleIdToken(sub, name), "$sub@example.com", name,
        null, null, null, Long.MAX_VALUE / 1000, sub, emptySet<com.google.android.gms.common.api.Scope>())
    // The account goes back with RESULT_OK under the extra googleSignInAccount, as the answer to
    // whichever intent isGoogleSignIn matched.
    Instrumentation.ActivityResult(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
}

/**
 * Either test alone is enough: a component class name containing "signin" in any case, or an
 * action in the com.google.android.gms.auth namespace.
 */
private fun isGoogleSignIn(intent: Intent): Boolean =
    intent.component?.className?.contains("signin", ignoreCase = true) == true ||
            intent.action?.startsWith("com.google.android.gms.auth") == true

/**
 * Signs in with Google as the app does once Google's account picker has returned an ID token
 * (GoogleLoginUtil.handleSignInResult: user-sign-in-google, then LoginUtil.onLoginSuccess). The
 * picker is Google's own screen, which does not run here; [idToken] names the account. Returns the
 * stand-in's user token.
 */
fun AppHost.signInWithGoogle(idToken: String): String {
    // withContext moves the blocking network call off the thread the test runs on, and runBlocking
    // makes the step wait for the answer.
    val info = runBlocking {
        withContext(Dispatchers.IO) {
            HttpX.syncRetrofit.create(GoogleLoginService::class.java).signInWithGoogle(idToken)
        }
    }
    // The answer goes through the app's own login-success path. step then lets the main looper run
    // whatever that posted before the token is read back.
    LoginUtil.onLoginSuccess(info)
    step()
    // The token is read back from UserInfoStore rather than from info, so the step fails if
    // onLoginSuccess did not store the user.
    return UserInfoStore.getUserInfo()?.token ?: throw AssertionError("no token after the sign-in")
}

/**
 * Another person on this device: the signed-in user signs out (the app's sign-out call, which
 * hands back an anonymous session) and [idToken]'s account signs in. Returns its user token.
 */
fun AppHost.switchGoogleAccount(idToken: String): String {
    // The calls the screens sent with the old session come back first (after the sign-out the
    // old token is unknown, and the app logs out on such an answer).
    runFor(800)
    // The order is: sign out on the server, log the app out, store the anonymous token the
    // sign-out returned, then sign the next account in.
    val anonymous = runBlocking {
        withContext(Dispatchers.IO) { HttpX.syncRetrofit.create(CoinService::class.java).signOut() }
    }
    LoginUtil.logout()
    UserInfoStore.setAnonymousToken(anonymous.token)
    return signInWithGoogle(idToken)
}

/**
 * A listing the signed-in seller posted earlier (the publish form's own test covers the form):
 * the app's create call with a title, price and the picture at [image].
 */
fun AppHost.postedEarlier(title: String, price: String, uniqUri: String, image: String): String? = runBlocking {
    // Postage 0 and category 10 are fixed. The result is the answer's uri, which is null when the
    // server gives none, so callers add !!.
    withContext(Dispatchers.IO) {
        HttpX.syncRetrofit.create(TransactionService::class.java).createGoods(
            mapOf("title" to title, "salePrice" to price, "postage" to "0", "category" to "10",
                "uniqUri" to uniqUri, "imgs" to listOf(image))
        ).uri
    }
}

/** The seller's phone verified earlier, with the code the stand-in sent ([code] reads it). */
fun AppHost.phoneVerifiedEarlier(phone: String, code: () -> String) = runBlocking {
    // The code is requested for the phone with country code +1 first. code() is read only after
    // that request, and check fails the step unless the binding answers checkPass true.
    withContext(Dispatchers.IO) {
        val api = HttpX.syncRetrofit.create(TransactionService::class.java)
        api.getVerifyCode(phone, "+1")
        check(api.bindPhone(phone, "+1", code(), null).checkPass == true)
    }
}

/**
 * A Morgan dollar that the seller [idToken] (signed in with Google, phone verified) posted earlier;
 * returns the seller's id and the listing's uri.
 */
fun AppHost.morganPostedEarlierBy(api: StandInServer, idToken: String, phone: String): Pair<String, String> {
    val seller = api.server().userIdOfToken(signInWithGoogle(idToken))!!
    phoneVerifiedEarlier(phone) { api.server().area(StandInSell::class.java).verificationCode(seller)!! }
    val goods = postedEarlier("1921 Morgan Silver Dollar", "50", "seed-morgan-1921",
        "https://api.vendor.example/static/seed/seed-morgan-1921.png")!!
    return seller to goods
}

/** Another user bought [goods] (the checkout's calls) and paid for it (the test's own payment); returns the order's uri. */
fun boughtAndPaidByAnotherUser(api: StandInServer, goods: String): String {
    // The buyer's calls go through OtherPhone, not HttpX, so the app's signed-in session is left
    // as it was.
    val buyer = OtherPhone("buyer")
    val address = buyer.call("POST", "app/v1/trade/address/add", """{"countryCode":"US","fullName":"Ann Buyer",""" +
        """"streetAddress":"1 Main St","addressState":"NY","city":"Albany","postalCode":"12207","phoneNumber":"5550100"}""")
        .assertOk().getJSONObject("data").getString("id")
    // The order is made for the goods and the address just added, with payMethod 21. Its orderUri
    // is what markPaid takes and what the function returns.
    val order = buyer.call("GET", "app/v1/trade/order/to-order?uri=$goods&addressId=$address&payMethod=21")
        .assertOk().getJSONObject("data").getString("orderUri")
    // Synchronized on the server object, so markPaid never runs at the same time as other code
    // holding the same lock.
    synchronized(api.server()) { api.server().area(StandInTrade::class.java).markPaid(order) }
    return order
}

/** A call of the app's own API ([S], a Retrofit service of the app) as the signed-in user, e.g. what the user did earlier. */
inline fun <reified S, T> AppHost.callApi(crossinline call: suspend S.() -> T): T = runBlocking {
    // reified S lets the service be created from the type at the call site. call then runs as an
    // extension on that service, inside the same IO-and-wait pattern as the other steps.
    withContext(Dispatchers.IO) { HttpX.syncRetrofit.create(S::class.java).call() }
}

/**
 * Taps the tab labelled [label] (a bottom bar or a tab strip: their tabs take taps themselves,
 * without click listeners), then settles; [thenLet] of the app's clock passes after the tap (e.g.
 * [PAGER_SCROLL]).
 */
fun AppHost.clickTab(label: String, thenLet: Duration = Duration.ZERO) {
    // The search starts at the label's TextView and climbs parents until one is clickable, because
    // tabs take the tap on the tab view rather than on the label. top!! assumes an activity is in
    // front.
    var v: View? = viewWithText(top!!.window.decorView, label)
        ?: throw AssertionError("no tab \"$label\" on ${top!!.javaClass.simpleName}: ${textsOnScreen()}")
    while (v != null && !v.isClickable) v = v.parent as? View
    check(v != null && v.tap()) { "nothing to tap around \"$label\"" }
    // A zero thenLet only steps once. Otherwise the app's clock moves by thenLet, so for example a
    // pager scroll can finish.
    if (thenLet.isZero) step() else advanceClock(thenLet)
}

/** Waits until the screen in front shows [text]; a timeout names what it showed. */
fun AppHost.awaitText(text: String, timeoutMs: Long = 20_000) {
    try {
        runUntil("\"$text\" on screen", timeoutMs) {
            // Layout passes wait for the next frame, which comes with the app's clock.
            advanceClock(java.time.Duration.ofMillis(20))
            textsOnScreen().contains(text)
        }
    } catch (e: AssertionError) {
        // The rethrow keeps the wait's message and adds every text on screen, so a failure shows
        // what was there instead.
        throw AssertionError("${e.message}; shown: ${textsOnScreen()}")
    }
}

/** The dialogs showing now, oldest first. */
fun AppHost.shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter {
    // A closed screen's dialogs are gone with it.
    it.isShowing && it.ownerActivity?.isDestroyed != true && it.ownerActivity?.isFinishing != true
}

/** The texts of the dialogs showing now. */
fun AppHost.dialogTexts(): List<String> = shownDialogs().flatMap { texts(it.window!!.decorView) }

/**
 * Waits until a dialog shows [text], clicks the view around it in the newest such dialog, then
 * settles; [thenLet] of the app's clock passes after the click (e.g. [CLICK_ANIMATION]).
 */
fun AppHost.clickInDialog(text: String, thenLet: Duration = Duration.ZERO) {
    // Searches the newest dialog first. From the text it climbs to the first ancestor that has a
    // click listener, not one that is merely clickable.
    fun clickable(): View? {
        for (d in shownDialogs().asReversed()) {
            var v: View? = viewWithText(d.window!!.decorView, text)
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            if (v != null) return v
        }
        return null
    }
    try {
        // The search repeats until some dialog shows the text. On timeout, the error lists the
        // texts of all showing dialogs.
        runUntil("a dialog with \"$text\"") { clickable() != null }
    } catch (e: AssertionError) {
        throw AssertionError("no dialog shows \"$text\": ${dialogTexts()}", e)
    }
    // clickable() runs again after the wait, so the tap goes to the view found in the dialogs
    // showing now.
    check(clickable()!!.tap())
    if (thenLet.isZero) step() else advanceClock(thenLet)
}

/** The view of [id] in the newest dialog that has one. */
fun <T : View> AppHost.dialogView(id: Int): T {
    // asReversed puts the newest dialog first. A dialog without the id returns null and the next
    // older one is tried.
    for (d in shownDialogs().asReversed()) {
        d.findViewById<T>(id)?.let { return it }
    }
    // The error names the id by its resource entry name rather than its number.
    throw AssertionError("no dialog has the view ${app.resources.getResourceEntryName(id)}")
}

/**
 * The user picks [files] in the system gallery that [open] brings up (PictureSelector): the
 * gallery's screen does not run here (it reads the device's media store); the pick is delivered to
 * the app's listener as the gallery delivers it.
 */
fun AppHost.pickInGallery(files: List<File>, open: () -> Unit) {
    open()
    // Drains every activity start recorded since the last drain. The gallery must be among them,
    // which proves open() reached PictureSelector; the started activity itself is never run.
    val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
    check(started.any { it.component?.className == PictureSelectorSupporterActivity::class.java.name }) {
        "the gallery was not opened: $started"
    }
    // Each file becomes a LocalMedia whose path and realPath are both the absolute path, with an
    // image/png type, matching the files coinPhoto writes.
    val media = files.map { f ->
        LocalMedia().apply {
            path = f.absolutePath
            realPath = f.absolutePath
            mimeType = "image/png"
            fileName = f.name
        }
    }
    // The list goes straight to the result listener held in the selector config. That config is
    // what open() set up, so open must run first.
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(media))
    step()
}

/** A photo of a coin filling the frame, in one colour (0xRRGGBB), as a PNG file in the app's cache. */
fun AppHost.coinPhoto(name: String, rgb: Int): File {
    // 1200 × 1600 pixels, every one set to rgb. The PNG is written as name.png in cacheDir.
    val img = BufferedImage(1200, 1600, BufferedImage.TYPE_INT_RGB)
    for (y in 0 until 1600) for (x in 0 until 1200) img.setRGB(x, y, rgb)
    val f = File(app.cacheDir, "$name.png")
    ImageIO.write(img, "png", f)
    return f
}

/** The first shown view under [root] that [match] accepts, depth first. */
fun find(root: View, match: (View) -> Boolean): View? {
    // A view that is not shown hides its whole subtree, so the search stops there. Otherwise a
    // parent is tested before its children, and children in index order.
    if (!root.isShown) return null
    if (match(root)) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
    return null
}

/** The shown view under [root] whose text is [text]. */
fun viewWithText(root: View, text: String): View? =
    find(root) { it is TextView && it.text?.toString()?.trim() == text }

/**
 * Collects the trimmed, non-empty texts of shown TextViews, in the same depth-first order as find.
 * dialogTexts uses it once per dialog.
 */
private fun texts(v: View): List<String> {
    val out = ArrayList<String>()
    fun walk(x: View) {
        if (!x.isShown) return
        if (x is TextView) x.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { out.add(it) }
        if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
    }
    walk(v)
    return out
}
