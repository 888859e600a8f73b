/*
 * Asks the app module provider to check the login state for the container's activity and answers
 * the page asynchronously. The provider's callback map goes back through a checkLoginStatus script
 * call tagged with the original request's event id.
 */
package com.meldelor.coin.web.javascript.action

import com.meldelor.coin.lib.util.callback.ICheckLogin
import com.meldelor.coin.lib.util.route.WptRouterUtil
import com.meldelor.coin.lib.util.route.provider.IAppModuleProvider
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.javascript.JavascriptAction
import com.meldelor.coin.lib.webview.util.NativeCallBackUtils
import java.util.HashMap
import org.json.JSONObject

class CheckLoginAction(webViewContainerContext: WebViewContainer<*>?) : JavascriptAction<JSONObject>(webViewContainerContext) {

    override fun onJavascriptCall(javascriptParam: JSONObject?) {

        val iAppModuleProvider = WptRouterUtil.instance.getService(IAppModuleProvider::class.java)
        // Nothing in the request payload is read here; it is kept only for its event id, which the
        // reply needs.
        iAppModuleProvider?.checkLoginThen(container?.containerActivity, object : ICheckLogin {
            @Suppress("UNCHECKED_CAST")
            override fun callbackParams(params: HashMap<*, *>) {
                callBackParams(javascriptParam, params as HashMap<String, String>) //回调JS
            }
        })
    }

    private fun callBackParams(javascriptParam: JSONObject?, params: HashMap<String, String>) {
        // The reply name checkLoginStatus differs from the registered key checkLogin. The script's
        // return value is ignored.
        container?.webView?.evaluateJavascript(NativeCallBackUtils.getCallJS("checkLoginStatus", NativeCallBackUtils.getEventId(javascriptParam), params), null)
    }
}
