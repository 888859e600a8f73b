/*
 * Serves the older file-chooser callback by asking the WEB-FILE-CHOOSER plugin for a file, then
 * passes the Uri it returns back to the page through the callback.
 */
package com.meldelor.coin.lib.webview.action.impl

import android.net.Uri
import android.webkit.ValueCallback
import com.meldelor.coin.lib.webview.action.OnOpenFileChooserAction
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.plugin.Plugin
import com.meldelor.coin.lib.webview.preload.PreloadWebView
import org.json.JSONObject

class OnOpenFileChooserActionImpl(
    val container: WebViewContainer<*>
) : OnOpenFileChooserAction() {

    override fun openFileChooser(
        callback: ValueCallback<Uri?>?,
        acceptType: String?,
        capture: String?
    ) {
        val preloadWebView = container.getContentViewItem<PreloadWebView>("PreloadWebView")
        val param = JSONObject().apply {
            put("function", "chooserFile")
            put("isOpenFileChooser", true)
            if (acceptType == null) {
                put("acceptType", "image")
            } else {
                if (acceptType.contains("image")) {
                    put("acceptType", "image")
                } else if (acceptType.contains("video")) {
                    put("acceptType", "video")
                }
            }
        }
        container?.getPlugin("WEB-FILE-CHOOSER")?.loadAsync(param, object : Plugin.Callback {
            override fun onResponse(response: JSONObject) {
                // A result that is absent or not a Uri reaches the page as null.
                callback?.onReceiveValue(response.opt("result") as? Uri)
            }
        })
    }

}
