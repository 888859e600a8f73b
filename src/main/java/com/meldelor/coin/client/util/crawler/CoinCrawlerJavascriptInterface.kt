/*
 * This object is exposed to page JavaScript under the name "coin" by CoinCrawlerWebView. The
 * injected script calls it to hand back extracted HTML, or to log.
 */
package com.meldelor.coin.client.util.crawler

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.annotation.Keep

@Keep
class CoinCrawlerJavascriptInterface (private val webView: CoinCrawlerWebView){


    /**
     * This is set when the interface is created during identify, so cost covers the time from
     * setup to the script's htmlParseSuccess call.
     */
    private val startTime = System.currentTimeMillis()


    @JavascriptInterface
    public fun htmlParseSuccess(javascriptString: String){
        Log.e("WebView","CoinIdentifyJavascript -> htmlParseSuccess:$javascriptString")
        val endTime = System.currentTimeMillis()
        val cost = endTime - startTime
        Log.e("WebView","CoinIdentifyJavascript -> 总用时:$cost ms")
        // JavascriptInterface methods run on a WebView background thread. The result is posted to
        // the main looper because finishWithHtml touches the WebView.
        Handler(Looper.getMainLooper()).post { webView.finishWithHtml(javascriptString) }
    }

    @JavascriptInterface
    fun printLog(log: String){
        Log.e("WebView","log:$log")

    }



}
