/*
 * Same flow as the annual report share action, but it calls the provider's openPageWithParams
 * instead of openPage. Parameters are unwrapped from the script payload and the service is looked
 * up through the router on every call.
 */
package com.meldelor.coin.web.javascript.action

import com.meldelor.coin.lib.util.route.WptRouterUtil
import com.meldelor.coin.lib.util.route.provider.IAppModuleProvider
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.javascript.JavascriptAction
import com.meldelor.coin.lib.webview.util.NativeCallBackUtils
import org.json.JSONObject

class AnnualShareNative2025Action(webViewContainerContext: WebViewContainer<*>?) : JavascriptAction<JSONObject>(webViewContainerContext) {

    override fun onJavascriptCall(param: JSONObject?) {
        val params = NativeCallBackUtils.getParams(param)

        val iAppModuleProvider = WptRouterUtil.instance.getService(IAppModuleProvider::class.java)
        // No provider registered means no action, and a missing container passes a null activity.
        iAppModuleProvider?.openPageWithParams(container?.containerActivity, params)
    }
}
