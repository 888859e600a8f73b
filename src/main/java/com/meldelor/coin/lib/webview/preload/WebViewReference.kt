/*
 * Per-view flags: handed out to a caller, or still loading.
 */
package com.meldelor.coin.lib.webview.preload

class WebViewReference(internal val preloadWebView: PreloadWebView) {
    internal var isReferenced = false
    internal var isPreloading = false
}
