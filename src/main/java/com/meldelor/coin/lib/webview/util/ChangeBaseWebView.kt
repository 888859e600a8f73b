package com.meldelor.coin.lib.webview.util

import kotlin.jvm.JvmStatic

object ChangeBaseWebView {
    @JvmStatic
    fun isNewWebView(): Boolean {
        // Fixed to true, so callers always take the new WebView path whatever setNewWebView was
        // given.
        return true
    }

    // The new WebView is always used; the value is ignored.
    @JvmStatic
    fun setNewWebView(newWebView: Boolean?) {
    }
}
