/*
 * Bridges a payment request from a page into the app's payment flow and reports the result back to
 * the same page. onJavascriptCall passes the nested params object to the provider's pay method.
 * When the provider calls back, callBackParams builds a performPayment script call carrying the
 * original event id and evaluates it in the WebView.
 */
package com.meldelor.coin.web.javascript.action

import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.callback.IPayCallback
import com.meldelor.coin.lib.util.route.WptRouterUtil
import com.meldelor.coin.lib.util.route.provider.IAppModuleProvider
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.javascript.JavascriptAction
import com.meldelor.coin.lib.webview.util.NativeCallBackUtils
import java.util.HashMap
import org.json.JSONObject

class BlindBoxPayAction(webViewContainerContext: WebViewContainer<*>?) : JavascriptAction<JSONObject>(webViewContainerContext) {

    override fun onJavascriptCall(javascriptParam: JSONObject?) {

        // Reads the nested object directly instead of using getParams. The value is null when the
        // key is absent or is not an object.
        val params = javascriptParam?.optJSONObject("params")

        val iAppModuleProvider = WptRouterUtil.instance.getService(IAppModuleProvider::class.java)
        iAppModuleProvider?.pay(container?.containerActivity, params, object : IPayCallback {
            @Suppress("UNCHECKED_CAST")
            override fun callbackParams(params: HashMap<*, *>) {
                // The callback map is retyped to string keys and values without checking its
                // entries. javascriptParam is kept so the reply carries the request's event id.
                callBackParams(javascriptParam, params as HashMap<String, String>) //回调JS
            }
        })
    }

    private fun callBackParams(javascriptParam: JSONObject?, params: HashMap<String, String>) {
        WPTLogger.debug("tag-BlindBoxPayAction", "callBackParams:  params = $params")
        // A null callback discards the evaluation result. If the container or its WebView is gone
        // by the time payment finishes, the reply is dropped.
        container?.webView?.evaluateJavascript(NativeCallBackUtils.getCallJS(
            "performPayment",
            NativeCallBackUtils.getEventId(javascriptParam),
            params
        ), null)
    }
}
