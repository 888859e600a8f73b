/*
 * Answers a page's request for app info. It calls back into the WebView with a getAppInfo script
 * that carries the request's event id and a map of strings: the auth token, language, version name
 * and status bar height.
 */
package com.meldelor.coin.web.javascript.action

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.language.LanguageUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.javascript.JavascriptAction
import com.meldelor.coin.lib.webview.util.NativeCallBackUtils
import org.json.JSONObject

/**
 * 获取app信息
 */
class GetAppInfoAction(webViewContainerContext: WebViewContainer<*>?) : JavascriptAction<JSONObject>(webViewContainerContext) {

    override fun onJavascriptCall(param: JSONObject?) {
        var token = UserInfoStore.getToken()
        // A missing or empty user token falls back to the anonymous one. If both are absent, the
        // page receives an empty string.
        if (ObjectUtils.isEmpty(token)) {
            token = UserInfoStore.getAnonymousToken()
        }

        // Every map value must be a string, so the height is converted with toString; for example,
        // 72 becomes "72". The script's return value is ignored.
        container?.webView?.evaluateJavascript(
            NativeCallBackUtils.getCallJS(
                "getAppInfo",
                NativeCallBackUtils.getEventId(param),
                mapOf(
                    "token" to (token ?: ""),
                    "language" to LanguageUtil.getLanguage(),
                    "version" to AppUtils.getAppVersionName(),
                    "navHeight" to StatusBarUtil.getStatusBarHeight(ContextHolder.getApplication()).toString(),
                )
            ), null
        )
    }
}
