/*
 * Reads a video URL and a cover image from the page's parameters and hands both to the app module
 * provider to open.
 */
package com.meldelor.coin.web.javascript.action

import com.meldelor.coin.lib.util.route.WptRouterUtil
import com.meldelor.coin.lib.util.route.provider.IAppModuleProvider
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.javascript.JavascriptAction
import com.meldelor.coin.lib.webview.util.NativeCallBackUtils
import org.json.JSONObject

class PlayVideoAction(webViewContainerContext: WebViewContainer<*>?) : JavascriptAction<JSONObject>(webViewContainerContext) {

    override fun onJavascriptCall(param: JSONObject?) {
        val params = NativeCallBackUtils.getParams(param)
        val videoUrl = params?.optString("videoUrl")
        val imgCover = params?.optString("imgCover")

        val iAppModuleProvider = WptRouterUtil.instance.getService(IAppModuleProvider::class.java)
        // Returns early when there is no container activity, and missing values go through as
        // empty strings. The early return can only happen when a provider exists, because a null
        // receiver skips evaluating the arguments.
        iAppModuleProvider?.openUrlWithTitle(container?.containerActivity ?: return, videoUrl ?: "", imgCover ?: "")
    }
}
