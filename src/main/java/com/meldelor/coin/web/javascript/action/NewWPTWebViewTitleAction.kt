/*
 * Sets the container's title text view from the title the page sends, and clears it when no title
 * is given.
 */
package com.meldelor.coin.web.javascript.action

import android.text.TextUtils
import android.widget.TextView
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.javascript.JavascriptAction
import com.meldelor.coin.lib.webview.util.NativeCallBackUtils
import org.json.JSONObject

class NewWPTWebViewTitleAction(webViewContainerContext: WebViewContainer<*>?) : JavascriptAction<JSONObject>(webViewContainerContext) {

    override fun onJavascriptCall(param: JSONObject?) {
        val params = NativeCallBackUtils.getParams(param)

        val title = params?.optString("title")
        // Looks the view up under the key TvTitle. If the container lacks it, the assignment below
        // does nothing.
        val wPTWebTitle = container?.getContentViewItem<TextView>("TvTitle")
        // A missing key gives an empty string from optString, and unreadable params give null;
        // both clear the title.
        if (TextUtils.isEmpty(title))
            wPTWebTitle?.text = ""
        else
            wPTWebTitle?.text = title ?: ""
    }
}
