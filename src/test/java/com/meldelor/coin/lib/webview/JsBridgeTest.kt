/*
 * Opens the help page through JumpPageUtil, takes the intent that this started and builds
 * CommonWebViewActivity from it, then fetches the WXXJavascriptInterface registered on its web
 * view as "Android". Calls go through bridgeJsCallNative as a JSON string naming a function and
 * its params, and the main looper is idled after each one before the result is read.
 * setNavigationTitle must set the top title, an unknown name or a non-JSON call must change
 * nothing, and dismissWebPage must finish the page.
 */
package com.meldelor.coin.lib.webview

import android.os.Looper
import android.widget.TextView
import com.meldelor.coin.AppTestRunner
import com.meldelor.coin.awaitRouter
import com.meldelor.coin.client.activity.webview.CommonWebViewActivity
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.webview.javascript.WXXJavascriptInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The web page's JS bridge. Robolectric's WebView runs no JavaScript, so the test calls the
 * bridge object that the page gets as window.Android, as the page's script would.
 */
@RunWith(AppTestRunner::class)
@Config(instrumentedPackages = ["process.web"])
class JsBridgeTest {

    @Test
    fun thePageCallsTheActionsRegisteredUnderTheirNames() {
        awaitRouter()
        val app = RuntimeEnvironment.getApplication()
        JumpPageUtil.openWebPage(app, "https://w.company.example/introduce/help")
        // nextStartedActivity is null if openWebPage started nothing, and the component check
        // below then fails.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        // The cast fails if the object registered under "Android" is of another class.
        val android = shadowOf(page.webView).getJavascriptInterface("Android") as WXXJavascriptInterface
        val title = page.findViewById<TextView>(R.id.tv_top_title)

        android.bridgeJsCallNative("""{"function":"setNavigationTitle","params":{"title":"Help"}}""")
        // Any UI work the bridge posts to the main thread runs only when the looper is idled, so
        // the title is read after this.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Help", title.text.toString())

        // A name that no action is registered under, and a call that is no JSON, do nothing.
        android.bridgeJsCallNative("""{"function":"noSuchAction","params":{"title":"x"}}""")
        android.bridgeJsCallNative("setNavigationTitle")
        shadowOf(Looper.getMainLooper()).idle()
        // The title is still "Help", so neither bad call reached setNavigationTitle.
        assertEquals("Help", title.text.toString())
        // The page is not finishing either, so neither bad call closed it.
        assertFalse(page.isFinishing)

        // The force-close flag is passed as the string "1", not as a number or boolean.
        android.bridgeJsCallNative("""{"function":"dismissWebPage","params":{"isForceCloseWebView":"1"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }
}
