/*
 * Forwards a page's close request to the container's back plugin as a synchronous command flagged
 * close, passing the script's force-close option through.
 */
package com.meldelor.coin.web.javascript.action

import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.javascript.JavascriptAction
import com.meldelor.coin.lib.webview.util.NativeCallBackUtils
import org.json.JSONObject

/**
 * 关闭WebView页面
 */
class CloseWebViewAction(webViewContainerContext: WebViewContainer<*>?) : JavascriptAction<JSONObject>(webViewContainerContext) {

    override fun onJavascriptCall(param: JSONObject?) {
        val params = NativeCallBackUtils.getParams(param)
        // optString gives an empty string when the key is missing. The whole value is null when
        // the params could not be read.
        val isForceCloseWebView = params?.optString("isForceCloseWebView")

        val jsonObject = JSONObject()
        jsonObject.put("close", true)
        jsonObject.put("function", "closeWebView")
        // With a null value, JSONObject.put removes the key, so the plugin then sees no
        // isForceCloseWebView field at all.
        jsonObject.put("isForceCloseWebView", isForceCloseWebView)
        container?.getPlugin("plugin-webview-onback")?.loadSync(jsonObject)
    }
}
