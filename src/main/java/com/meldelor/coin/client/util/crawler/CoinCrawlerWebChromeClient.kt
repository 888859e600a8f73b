/*
 * Passes page load progress to the view's OptimizedWebViewClient, so the script can be injected
 * before the load completes.
 */
package com.meldelor.coin.client.util.crawler

import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView

class CoinCrawlerWebChromeClient(private val webView: CoinCrawlerWebView): WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress is passed on only when the view's client is an OptimizedWebViewClient. With any
        // other client, the as? cast yields null and nothing happens.
        Log.e("WebView","onProgressChanged:$newProgress")
        (webView.webViewClient as? OptimizedWebViewClient)?.checkProgress(webView,newProgress)
    }
}
