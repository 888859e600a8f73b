/*
 * Runs the bundled asset script on the page once per client instance, at the first onPageFinished
 * where the view reports 100 percent progress.
 */
package com.meldelor.coin.client.util.crawler

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import com.meldelor.coin.lib.util.ContextHolder

class CoinWebViewClient : WebViewClient(){

    /**
     * This stays true after the first run, so later page finishes on the same client never rerun
     * the script.
     */
    private var scriptExecuted = false

    private fun readAssetText(fileName: String): String {
        // The whole asset is read as UTF-8 text and the stream is closed by use. A missing asset
        // throws an exception.
        return ContextHolder.get().assets.open(fileName).bufferedReader().use {
            it.readText()
        }
    }


    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.e("WebView", "onPageFinished:${view?.progress}")
        // A finish reported below 100 progress is skipped, and the script runs only if a later
        // onPageFinished comes at 100.
        if (!scriptExecuted && view != null && view.progress==100) {
            scriptExecuted=true
            val javascriptString = readAssetText("hezibi.js")
            view.evaluateJavascript(javascriptString) {
                logExecutingJs(it)
            }
        }

    }

    companion object {
        private fun logExecutingJs(it: String?) {
            Log.e("WebView", "开始执行JS:$it")
        }
    }
}
