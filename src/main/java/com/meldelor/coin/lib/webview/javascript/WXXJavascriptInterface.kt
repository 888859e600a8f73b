/*
 * Receives JSON strings from page JavaScript through two bridge methods and routes them. Each
 * method parses the string, reads one name field, and forwards the whole object to the WebView's
 * callJavascriptAction under a prefixed key. Two function names are handled here instead.
 * Malformed JSON is caught and only its stack trace is printed.
 */
package com.meldelor.coin.lib.webview.javascript

import android.text.TextUtils
import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.webview.BaseWebView
import com.meldelor.coin.lib.webview.preload.PreloadWebView
import com.meldelor.coin.lib.webview.util.WebViewConfig

import org.json.JSONObject

@Keep
class WXXJavascriptInterface(private val webView: BaseWebView?) {

    @JavascriptInterface
    fun bridgeJsCallNative(javascriptString: String) {
        WPTLogger.error("bridgeJsCallNative", javascriptString)
        try {
            val obj = JSONObject(javascriptString)
            val functionName = obj.optString("function", "null")

            // Marks a PreloadWebView's placeholder ready and is ignored for other WebView types;
            // neither special case reaches callJavascriptAction.
            if (TextUtils.equals(functionName, "wptH5JSPrepareed")) {
                (webView as? PreloadWebView)?.notifyPrepareSuccess()
                return
            }

            if (TextUtils.equals(functionName, "wptUpdateWebViewBackgroundConfig")) {
                val param = obj.optString("param", "null")
                WebViewConfig.instance.updateWebViewBackgroundConfig(param)
                return
            }

            // For example, {"function":"share"} is forwarded under bridgeJsCallNative:share, and a
            // missing function field gives bridgeJsCallNative:null.
            webView?.callJavascriptAction("bridgeJsCallNative:$functionName", obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun bridgeNativeCallJs(javascriptString: String) {
        WPTLogger.error("bridgeNativeCallJs", javascriptString)
        try {
            val obj = JSONObject(javascriptString)
            val eventId: String = obj.optString("eventId", "null")
            // Keyed by eventId, so {"eventId":"e1"} becomes bridgeNativeCallJs:e1.
            webView?.callJavascriptAction("bridgeNativeCallJs:$eventId", obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
