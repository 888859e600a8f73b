package com.meldelor.coin.lib.webview.preload

import android.webkit.WebView
import android.webkit.WebViewClient

import com.meldelor.coin.lib.webview.util.LogUtil

/**
 * Ends the preload phase once the placeholder page has fully loaded. It clears the reference's
 * preloading flag, drops the chrome client and logs the time since startTime.
 */
internal class PreloadWebViewClient(
    private val tag: String,
    private val reference: WebViewReference,
    private val startTime: Long
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Pages that finish before progress reaches 100 leave the preload state untouched.
        if (reference.preloadWebView.progress == 100) {
            reference.isPreloading = false
            reference.preloadWebView.webChromeClient = null //预加载完成，不再监听加载进度
            LogUtil.log("PreloadWebView:$tag", "PlaceHolder加载完成 用时:${System.currentTimeMillis() - startTime} ms url:$url")
        }
    }
}
