/*
 * Handles a page's request to open a native screen: the "params" object of the call is passed,
 * with the host activity, to the app module provider's handleEvent, which decides the destination.
 */
package com.meldelor.coin.web.javascript.action

import com.meldelor.coin.lib.util.route.WptRouterUtil
import com.meldelor.coin.lib.util.route.provider.IAppModuleProvider
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.javascript.JavascriptAction
import org.json.JSONObject

/**
 * H5页面跳转原生页面服务
 */
class WebViewJumpNativeAction(container: WebViewContainer<*>?) : JavascriptAction<JSONObject?>(container) {
    override fun onJavascriptCall(json: JSONObject?) {
        val paramsBean = json?.optJSONObject("params")
        // Nothing is routed when no provider is found or the container has no activity; a missing
        // "params" object reaches handleEvent as null.
        WptRouterUtil.getService(IAppModuleProvider::class.java)?.handleEvent(container?.containerActivity ?: return, paramsBean)
    }
}
