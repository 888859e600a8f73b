/*
 * Passes visited-history updates from the WebView client on to the container's "PreloadWebView"
 * item, if the container has one.
 */
package com.meldelor.coin.lib.webview.action.impl

import android.webkit.WebView

import com.meldelor.coin.lib.webview.action.OnUpdateVisitedHistoryAction
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.preload.PreloadWebView

class OnUpdateVisitedHistoryActionImpl(
    private val container: WebViewContainer<*>
) : OnUpdateVisitedHistoryAction() {

    override fun doUpdateVisitedHistory(webView: WebView?, url: String?, isReload: Boolean) {
        // The base action's handling runs first, then the preload view is told the URL and whether
        // the page was reloaded.
        super.doUpdateVisitedHistory(webView, url, isReload)

        (container.getContentViewItem("PreloadWebView") as PreloadWebView?)?.let {
            it.doUpdateVisitedHistory(url, isReload)
        }
    }

}
