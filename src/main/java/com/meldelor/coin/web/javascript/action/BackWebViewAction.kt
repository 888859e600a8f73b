/*
 * Turns the page's back request into a fixed command for the container's back plugin and ignores
 * whatever the script sent.
 */
package com.meldelor.coin.web.javascript.action

import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.javascript.JavascriptAction
import org.json.JSONObject

/**
 * 返回上一个页面
 */
class BackWebViewAction(webViewContainerContext: WebViewContainer<*>?) : JavascriptAction<JSONObject?>(webViewContainerContext) {

    override fun onJavascriptCall(param: JSONObject?) {
        val jsonObject = JSONObject()
        jsonObject.put("function", "wptWebviewBack")

        // Runs synchronously. It does nothing if the container is gone or has no plugin under this
        // name.
        container?.getPlugin("plugin-webview-onback")?.loadSync(jsonObject)
    }
}
