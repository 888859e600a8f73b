/*
 * Inspects each resource request the WebView makes, forwards any non-empty User-Agent header to
 * the bound ShareWebView, then leaves loading to the default handling.
 */
package com.meldelor.coin.lib.share.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ObjectUtils

class ShareWebViewClient : WebViewClient() {
    /**
     * Must be assigned before the first request is intercepted, otherwise reading this lateinit
     * property throws.
     */
    lateinit var webView:ShareWebView
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val userAgent = request?.requestHeaders?.get("User-Agent")
        if (ObjectUtils.isNotEmpty(userAgent)) {
            webView.deliverUserAgent(userAgent)
        }
        return super.shouldInterceptRequest(view, request)
    }
}
