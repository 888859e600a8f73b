/*
 * When a page starts loading, runs the default behaviour and sets the container's key-page-finish
 * flag to false, which OnPageFinishedActionImpl sets back to true.
 */
package com.meldelor.coin.lib.webview.action.impl

import android.graphics.Bitmap
import android.webkit.WebView
import com.meldelor.coin.lib.webview.action.OnPageStartedAction
import com.meldelor.coin.lib.webview.container.WebViewContainer

class OnPageStartedActionImpl(
    val container: WebViewContainer<*>
) : OnPageStartedAction() {

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)

        container.saveValue("key-page-finish", false)
    }

}
