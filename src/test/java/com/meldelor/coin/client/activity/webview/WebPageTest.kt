/*
 * Exercises pages that CommonWebViewActivity opens from an hcoin deep link. Each test waits until
 * the web host is whitelisted, jumps through MainJumpPageUtil, and then has runPage play the
 * browser's part: it fetches the URL that PageLoadsWebView recorded and replays the script's
 * bridge calls into the registered Android interface. The app's reactions are then read from the
 * sources below. These are views, the clipboard, intents started outside the app, dialogs, and the
 * requests StandInServer logged. Every test ends with assertNoGaps.
 */
package com.meldelor.coin.client.activity.webview

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.TextView
import android.widget.VideoView
import com.google.gson.Gson
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.client.activity.video.VideoPlayDetailActivity
import com.meldelor.coin.client.start.AppHost
import com.meldelor.coin.client.util.page.MainJumpPageUtil
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.httpx.jianhao.HeaderInterceptor
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.util.store.user.bean.UserInfoBean
import com.meldelor.coin.lib.webview.R
import com.meldelor.coin.lib.webview.javascript.WXXJavascriptInterface
import com.meldelor.coin.standin.StandInAccount
import com.meldelor.coin.standin.StandInFission
import com.meldelor.coin.standin.StandInServer
import com.meldelor.coin.standin.StandInWeb
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import com.meldelor.coin.client.start.answerGoogleSignIn
import com.meldelor.coin.client.start.tap

/**
 * A web page of the app's web host, opened from a deep link (a push's data), whose script calls the
 * JS bridge. Robolectric's WebView loads nothing and runs no JavaScript, so [runPage] does what the
 * WebView would: it fetches the page that the view was told to load ([PageLoadsWebView]) from the
 * stand-in, with the cookies that the app's cookie plugin set for that host, and hands each of the script's
 * `Android.bridgeJsCallNative(...)` calls to the object that the app registered as `Android`.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [PageLoadsWebView::class])
class WebPageTest {

    @get:Rule
    val api = StandInServer()

    @Test
    @Config(instrumentedPackages = ["process.web.bridge"])
    fun thePageScriptRunsTheRegisteredActionsAndSkipsAnUnknownOne() {
        val host = AppHost()
        val main = host.startAtMain()
        // The home data stores the hosts that web links may go to.
        host.runUntil("the whitelist from info") { CoinConfigStore.isWhitelistedHost(ConfigCenter.instance.getWebBaseUrl()) }

        // The jump is made only after CoinConfigStore reports the web base URL's host as
        // whitelisted.
        val pageUrl = ConfigCenter.instance.getWebBaseUrl() + "/introduce/help"
        // jumpType=1 with a URL-encoded jumpPath. Encoding keeps the page URL's own slashes, colon
        // and any query from being read as parts of the deep link's query.
        MainJumpPageUtil.handleJumpUrl(main, "hcoin://?jumpType=1&jumpPath=" + URLEncoder.encode(pageUrl, "UTF-8"))
        val page = host.awaitFront(CommonWebViewActivity::class.java)
        // pageOf skips javascript: loads, so this is the page even if the app has already called
        // into it.
        assertEquals(pageUrl, PageLoadsWebView.pageOf(page.webView!!))

        // The page calls setNavigationTitle, wptCopyToClipboard and openCustomerService (no action).
        val calls = runPage(page)
        // runPage calls the bridge directly on the test thread; step lets queued main-thread work
        // from those calls run before the title and clipboard are read.
        host.step()
        // Each call is a JSON string. The regex pulls out its function value, so the list gives
        // the calls in page order, and !! fails the test if a call has no function field.
        assertEquals(listOf("setNavigationTitle", "wptCopyToClipboard", "openCustomerService"),
            calls.map { Regex("\"function\":\"(\\w+)\"").find(it)!!.groupValues[1] })
        assertEquals("Help", page.findViewById<TextView>(R.id.tv_top_title).text.toString())
        val clipboard = host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(StandInWebMail, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The unhandled openCustomerService call leaves the page open.
        assertFalse(page.isFinishing)
        // An anonymous user has no user token: the page answered as a guest.
        assertEquals(listOf("introduce/help guest"), api.server().area(StandInWeb::class.java).served())

        // The user signs in (the test's own Google sign-in: the stand-in's account for an ID
        // token, handed to the app as GoogleLoginUtil does). The page, opened again, gets the
        // user's token from the cookie plugin and answers as that user.
        val me = api.server().userIdOfToken(UserInfoStore.getAnonymousToken())
        // Signs in outside the app with a direct POST that carries the anonymous token in the ut
        // header. The data object of the JSON reply is parsed into UserInfoBean and handed to
        // LoginUtil.onLoginSuccess.
        val signIn = URL("https://api.vendor.example/app/v1/user-sign-in-google?idToken=google-account-1")
            .openConnection() as HttpsURLConnection
        signIn.requestMethod = "POST"
        signIn.setRequestProperty("ut", UserInfoStore.getAnonymousToken())
        val account = JSONObject(signIn.inputStream.readBytes().toString(Charsets.UTF_8)).getJSONObject("data")
        LoginUtil.onLoginSuccess(Gson().fromJson(account.toString(), UserInfoBean::class.java))
        MainJumpPageUtil.handleJumpUrl(page, "hcoin://?jumpType=1&jumpPath=" + URLEncoder.encode(pageUrl, "UTF-8"))
        // The jump from the open page starts a second CommonWebViewActivity, so the wait is for a
        // new top that is not the first page.
        host.runUntil("the page again") { host.top !== page && host.top is CommonWebViewActivity }
        val signedIn = host.top as CommonWebViewActivity
        runPage(signedIn)
        host.step()
        // The last served entry now names the user instead of guest; that depends on the cookies
        // fetch takes from CookieManager.
        assertEquals("introduce/help $me", api.server().area(StandInWeb::class.java).served().last())
        assertEquals("$StandInWebMail ($me)", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The page's checkLogin (registered now) answers the page: the user is signed in.
        val answer = shadowOf(signedIn.webView).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("checkLoginStatus") && answer.contains("\"isLogin\":\"1\""))
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.web.share"])
    fun thePageSharesThroughTheSystemShareSheet() {
        val host = AppHost()
        val page = openPage(host, "/activity/annual-report")
        runPage(page)
        // The page's share call: the app asks the stand-in for the links and shows its share sheet.
        api.awaitCall("app/v1/share-base/share-info", 10_000) { host.step() }
        // dialogTexts measures and lays out the newest dialog first, so views created during
        // layout are among the texts gathered.
        host.runUntil("the share sheet") { "More" in dialogTexts() }
        val dialog = ShadowDialog.getLatestDialog()
        // The click on More leads to a share-item request and then to a chooser started outside
        // the app.
        clickText(dialog, "More")
        api.awaitCall("app/v1/share-base/share-item", 10_000) { host.step() }
        host.runUntil("the system share sheet") { host.otherStarts.isNotEmpty() }
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT. The class-less
        // getParcelableExtra is deprecated, hence the suppression.
        val chooser = host.otherStarts.single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val me = api.server().userIdOfToken(UserInfoStore.getAnonymousToken())
        // StandInFission records each shared text per user. The one recorded must equal the text
        // the system sheet would send, and it carries the page's scene.
        val shared = api.server().area(StandInFission::class.java).sharesOf(me)
        assertEquals(listOf(send.getStringExtra(Intent.EXTRA_TEXT)), shared)
        assertTrue(shared.single().contains("scene=annual-report"))
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.web.video"])
    fun thePagePlaysAVideoThatTheStandInServes() {
        val host = AppHost()
        val page = openPage(host, "/introduce/video-guide")
        runPage(page)
        // The page's bridge call opens VideoPlayDetailActivity with the video URL in VIDEO_URL.
        val player = host.awaitFront(VideoPlayDetailActivity::class.java)
        val url = player.intent.getStringExtra("VIDEO_URL")!!
        assertEquals(ConfigCenter.instance.getWebBaseUrl() + "/static/video/scan-guide.mp4", url)
        // The user taps play: the player's view gets the URL, and the stand-in serves a video there.
        val gsy = findAll(player.window.decorView).filterIsInstance<StandardGSYVideoPlayer>().single()
        assertTrue(gsy.startButton.tap())
        val videoView = findAll(player.window.decorView).filterIsInstance<VideoView>().single()
        // The shadow VideoView keeps the URI string it was given; a null there fails the
        // comparison.
        assertEquals(Uri.parse(url), shadowOf(videoView).videoURIString?.let(Uri::parse))
        // The same URL fetched directly must answer 200 with video/mp4.
        val c = URL(url).openConnection() as HttpsURLConnection
        assertEquals(200, c.responseCode)
        assertEquals("video/mp4", c.contentType)
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.web.plugins"])
    fun thePagesLinksAndFileInputGoThroughThePlugins() {
        val host = AppHost()
        val page = openPage(host, "/privacy-policy")
        val web = page.webView!!
        // User agent plugin: the web view's agent ends with the app's own (the API's User-Agent).
        assertTrue(web.settings.userAgentString, web.settings.userAgentString.endsWith(HeaderInterceptor.userAgent))

        // The login-dialog plugin (web-open-Login-Dlg) follows the links that the page opens: a
        // mail link goes to the system's mail app, a web link loads in the same view.
        val client = shadowOf(web).webViewClient
        // True means the app handled the link itself. The mailto link goes to another app via
        // ACTION_VIEW, and web links are loaded in this view.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:$StandInWebMail"))
        host.step()
        val mail = host.otherStarts.last()
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto:$StandInWebMail", mail.dataString)
        val terms = ConfigCenter.instance.getWebBaseUrl() + "/terms-of-use"
        assertTrue(client.shouldOverrideUrlLoading(web, terms))
        // lastLoadedUrl is the base shadow's record. PageLoadsWebView appended the URL too, so
        // runPage below fetches the terms page.
        assertEquals(terms, shadowOf(web).lastLoadedUrl)
        runPage(page)
        host.step()
        assertEquals("Terms of Use", page.findViewById<TextView>(R.id.tv_top_title).text.toString())
        // Only terms-of-use was served: privacy-policy was never fetched, because runPage was not
        // run for it.
        assertEquals(listOf("terms-of-use guest"), api.server().area(StandInWeb::class.java).served())
        // A web link whose query merely holds a phone address is still a web link: it loads in the view.
        val starts = host.otherStarts.size
        val back = ConfigCenter.instance.getWebBaseUrl() + "/introduce/help?next=tel:1"
        assertTrue(client.shouldOverrideUrlLoading(web, back))
        host.step()
        assertEquals(back, shadowOf(web).lastLoadedUrl)
        assertEquals(starts, host.otherStarts.size)

        // The file chooser plugin: the page's file input opens the system's picker for images; the
        // picked file goes back to the page, and a cancelled pick answers with nothing.
        val answers = ArrayList<List<Uri>?>()
        // Called with null params; a true return means the app kept the callback for a later
        // answer.
        assertTrue(shadowOf(web).webChromeClient!!.onShowFileChooser(web, { answers.add(it?.toList()) }, null))
        host.step()
        val pick = host.otherStarts.last()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)
        val photo = Uri.parse("content://media/external/images/media/7")
        // receiveResult delivers the picker's result to the activity as if the started intent had
        // returned, and the app passes the Uri on to the callback.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        assertEquals(listOf<List<Uri>?>(listOf(photo)), answers)
        // Second pick, cancelled with no data: the callback receives null, appended after the
        // first answer.
        shadowOf(web).webChromeClient!!.onShowFileChooser(web, { answers.add(it?.toList()) }, null)
        host.step()
        shadowOf(page).receiveResult(host.otherStarts.last(), Activity.RESULT_CANCELED, null)
        assertEquals(listOf(listOf(photo), null), answers)
        api.assertNoGaps()
    }

    @Test
    @Config(instrumentedPackages = ["process.account.webcheck"])
    fun aGuestsCheckLoginOpensGoogleSignInAndThePageGetsTheSignedInUser() {
        val host = AppHost()
        val page = openPage(host, "/introduce/help")
        runPage(page)
        // !! fails the test if StandInServer has no user for the anonymous token.
        val me = api.server().userIdOfToken(UserInfoStore.getAnonymousToken())!!
        // The page's checkLogin for a guest (the help page's own call): Google's sign-in, answered by the test.
        host.answerGoogleSignIn("g-web", "Wen Page")
        val android = shadowOf(page.webView).getJavascriptInterface("Android") as WXXJavascriptInterface
        // Calls the bridge directly with an eventId, which the answer must carry back.
        android.bridgeJsCallNative("""{"function":"checkLogin","eventId":"help-login"}""")
        api.awaitCall("app/v1/user-sign-in-google", 10_000) { host.step() }
        host.runUntil("the page's answer") { shadowOf(page.webView).lastEvaluatedJavascript?.contains("checkLoginStatus") == true }
        val answer = shadowOf(page.webView).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("help-login") && answer.contains("\"isLogin\":\"1\""))
        // The Google account is linked to the anonymous user's id, and the new token maps to that
        // same id.
        assertEquals("g-web", api.server().area(StandInAccount::class.java).googleAccountOf(me))
        assertEquals(me, api.server().userIdOfToken(UserInfoStore.getToken()))
        api.assertNoGaps()
    }

    /** Starts at the main screen and opens [path] of the web host from a deep link. */
    private fun openPage(host: AppHost, path: String): CommonWebViewActivity {
        // The same opening as the first test: start at main, wait for the whitelisted host, then
        // jump with the encoded URL.
        val main = host.startAtMain()
        host.runUntil("the whitelist from info") { CoinConfigStore.isWhitelistedHost(ConfigCenter.instance.getWebBaseUrl()) }
        val pageUrl = ConfigCenter.instance.getWebBaseUrl() + path
        MainJumpPageUtil.handleJumpUrl(main, "hcoin://?jumpType=1&jumpPath=" + URLEncoder.encode(pageUrl, "UTF-8"))
        return host.awaitFront(CommonWebViewActivity::class.java)
    }

    /**
     * Empty when no dialog has been shown.
     */
    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> layout(d); findAll(d).filterIsInstance<TextView>().map { it.text.toString() } } ?: emptyList()

    private fun clickText(dialog: Dialog, text: String) {
        var v: View? = findAll(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }
        // The matched TextView may have no listener itself, so the walk climbs parents to the
        // first view that has one; !! fails the test when none has.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        assertTrue(v!!.tap())
    }

    private fun layout(v: View) {
        // Width is exactly the screen's and height at most the screen's; the view is then placed
        // at its measured height.
        val screen = v.resources.displayMetrics
        v.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, screen.widthPixels, v.measuredHeight)
    }

    /**
     * Pre-order walk: the view, then each child's subtree in child order.
     */
    private fun findAll(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it)) } } ?: emptyList())

    companion object {
        const val StandInWebMail = "support@vendor.example"

        /**
         * Loads the page that [page]'s web view was told to load, as the WebView would (with the
         * cookies of its host and parent domains), and runs its bridge calls; returns them.
         */
        fun runPage(page: CommonWebViewActivity): List<String> {
            // Throws NoSuchElementException if the view has loaded no page.
            val url = PageLoadsWebView.pageOf(page.webView!!)
            val android = shadowOf(page.webView).getJavascriptInterface("Android") as WXXJavascriptInterface
            val html = fetch(url)
            // Matches one call per line, because . stops at a line break, and an escaped \' in the
            // argument is turned back into '. For example,
            // Android.bridgeJsCallNative('{"function":"checkLogin"}'); gives
            // {"function":"checkLogin"}. Two calls on one line would be read as one.
            val calls = Regex("Android\\.bridgeJsCallNative\\('(.*)'\\);").findAll(html)
                .map { it.groupValues[1].replace("\\'", "'") }.toList()
            // Calls are replayed synchronously, in page order, on the test thread.
            calls.forEach { android.bridgeJsCallNative(it) }
            return calls
        }

        fun fetch(url: String): String {
            // For a host a.b.c, the range 0..size-2 drops 0 and then 1 labels, which gives a.b.c
            // and b.c: the host and its parent domains, never the bare last label.
            val host = URL(url).host
            val labels = host.split(".")
            // Each cookie string is split at ';' and trimmed. distinct drops a cookie found on
            // both the host and a parent, and the rest are joined with '; '. With no cookies, an
            // empty Cookie header is sent.
            val cookies = (0..labels.size - 2).mapNotNull {
                CookieManager.getInstance().getCookie(labels.drop(it).joinToString("."))
            }.flatMap { it.split(";").map(String::trim) }.distinct().joinToString("; ")
            val c = URL(url).openConnection() as HttpsURLConnection
            c.setRequestProperty("Cookie", cookies)
            // Any status but 200 fails the test with the URL and the code.
            check(c.responseCode == 200) { "$url: HTTP ${c.responseCode}" }
            return c.inputStream.readBytes().toString(Charsets.UTF_8)
        }
    }
}
