/*
 * Picks the status bar styling from the page's params: the dark helper runs unless isBlack is 1,
 * and the light helper runs otherwise.
 */
package com.meldelor.coin.web.javascript.action

import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.javascript.JavascriptAction
import org.json.JSONObject

class UpdateStatusBarStyleAction(webViewContainerContext: WebViewContainer<*>?) : JavascriptAction<JSONObject>(webViewContainerContext) {
    override fun onJavascriptCall(param: JSONObject?) {
        val params = param?.optJSONObject("params")
        val isBlack = params?.optInt("isBlack", 0)

        // Missing params select the light helper. Params without isBlack default to 0, which
        // selects the dark one.
        if (params != null && isBlack != 1) {
            StatusBarUtil.makeStatusBarDark(container?.containerActivity)
        } else {
            StatusBarUtil.makeStatusBarLight(container?.containerActivity)
        }
    }
}
