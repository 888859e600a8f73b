/*
 * Answers new-window requests with a throwaway WebView whose navigations are sent back into the
 * original WebView, so pages never open in a separate window.
 */
package com.meldelor.coin.lib.webview.action.impl

import android.os.Message
import android.webkit.WebView
import android.webkit.WebViewClient
import com.meldelor.coin.lib.webview.action.OnCreateWindowEventAction

class OnCreateWindowEventActionImpl : OnCreateWindowEventAction() {

    override fun onCreateWindow(
        webvView: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Throws if the requesting WebView is null, because of the non-null assertion on its
        // context.
        val newWebView = WebView(webvView?.context!!)
        newWebView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // 阻止跳转
                webvView?.loadUrl(url)
                return true
            }
        })
        val transport: WebView.WebViewTransport? =
            resultMsg?.obj as? WebView.WebViewTransport
        // setWebView must come before sendToTarget, because sending the message hands the
        // transport back to the WebView.
        transport?.setWebView(newWebView)
        resultMsg?.sendToTarget()
        return true
    }

}
