/*
 * Handles a page's file-chooser request by sending the container's "WEB-FILE-CHOOSER" plugin a
 * JSON request that names the wanted media type, then passes the plugin's results back to the
 * WebView's callback.
 */
package com.meldelor.coin.lib.webview.action.impl

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.meldelor.coin.lib.webview.action.OnShowFileChooserAction
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.plugin.Plugin

import org.json.JSONObject

class OnShowFileChooserActionImpl(
    val container: WebViewContainer<*>
) : OnShowFileChooserAction() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        val params = JSONObject().apply {
            put("function", "chooserFile")
            // Missing params or accept types fall back to "image", and only the first accepted
            // type is looked at.
            val mimeType = fileChooserParams?.acceptTypes?.get(0) ?: "image"
            // A type such as "application/pdf" matches neither branch, so no acceptType is sent.
            when {
                mimeType.contains("image") -> put("acceptType", "image")
                mimeType.contains("video") -> put("acceptType", "video")
            }
        }
        container.getPlugin("WEB-FILE-CHOOSER")?.loadAsync(params, object : Plugin.Callback {
            override fun onResponse(response: JSONObject) {
                // Anything other than an Array<Uri>, including a missing "results" key, becomes
                // null before it reaches the callback.
                val results = response.opt("results") as? Array<Uri>
                filePathCallback?.onReceiveValue(results)
            }
        })
        return true
    }


}
