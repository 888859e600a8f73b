/*
 * Intercepts every link navigation: on pay pages two result URLs close the hosting activity, and
 * all other URLs go to the web-open-Login-Dlg plugin instead of loading.
 */
package com.meldelor.coin.lib.webview.action.impl

import android.webkit.WebView
import com.meldelor.coin.lib.webview.action.OnOverrideUrlLoadingAction
import com.meldelor.coin.lib.webview.container.WebViewContainer
import org.json.JSONObject

class OnOverrideUrlLoadingActionImpl(
    val container: WebViewContainer<*>,
    val urlType: String
) : OnOverrideUrlLoadingAction() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        if ("pay" == urlType) {
            if (url?.contains("live/payResult") == true) {
                container.containerActivity?.finish()
                return true
            }
            if (url?.contains("/webApp/backToApp") == true) {
                container.containerActivity?.finish()
                return true
            }
        }
        // Always returns true, so the WebView itself never loads the URL; a null url is put as-is,
        // which JSONObject treats as removing the key.
        val param = JSONObject().apply {
            put("urlTemp", url)
        }
        val plugin = container.getPlugin("web-open-Login-Dlg")
        plugin?.loadSync(param)
        return true
    }

}
