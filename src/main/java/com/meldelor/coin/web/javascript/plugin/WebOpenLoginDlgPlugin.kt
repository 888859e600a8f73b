/*
 * Opens the URL a page passes under "urlTemp". Mailto, geo and tel links go to an outside app
 * through ACTION_VIEW, http and https links load in the container's WebView, and anything else is
 * ignored.
 */
package com.meldelor.coin.web.javascript.plugin

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.plugin.Plugin
import org.json.JSONObject

class WebOpenLoginDlgPlugin(container: WebViewContainer<*>?) : Plugin(container) {
    override fun syncLoad(param: JSONObject): JSONObject {
        val url = param.optString("urlTemp")
        // The prefixes are matched ignoring case, so "TEL:123" also goes to an outside app.
        if (url.startsWith("mailto:", true) || url.startsWith("geo:", true) || url.startsWith("tel:", true)) {
            //非http的url  调系统外部的应用执行
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                // If no installed app handles the link, ActivityNotFoundException is caught and
                // the call returns normally.
                container?.containerActivity?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        } else {
            // A URL with no scheme gives null here, so it is not loaded.
            val scheme = Uri.parse(url).scheme?.lowercase()
            if (scheme == "http" || scheme == "https") {
                container?.webView?.loadUrl(url)
            }
        }
        return super.syncLoad(param)
    }
}
