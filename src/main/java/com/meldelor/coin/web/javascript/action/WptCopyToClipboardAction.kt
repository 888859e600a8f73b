/*
 * Copies text sent by a page to the clipboard: the "text" field of the call's "params" object
 * goes, with the container's activity, to StringUtil.copyToClipboard.
 */
package com.meldelor.coin.web.javascript.action

import com.meldelor.coin.lib.util.StringUtil
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.javascript.JavascriptAction
import org.json.JSONObject

/**
 * 在this.container不为null的情况下一定是WebViewContainer
 */
class WptCopyToClipboardAction(container: WebViewContainer<*>?) : JavascriptAction<JSONObject?>(container) {
    override fun onJavascriptCall(json: JSONObject?) {
        val eventId = json?.optString("eventId")
        val paramsBean = json?.optJSONObject("params")
        // This is null when the call has no JSON or no params object, so copyToClipboard can
        // receive a null text as well as a null activity.
        val text = paramsBean?.optString("text")
        StringUtil.copyToClipboard(container?.containerActivity, text)
    }
}
