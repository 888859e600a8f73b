/*
 * Keeps a lazily created singleton that maps URL paths to WebView background colours. The map is
 * filled from BackgroundConfig JSON and read by page URL, and until the first update every lookup
 * returns the default grey.
 */
package com.meldelor.coin.lib.webview.util

import android.net.Uri
import com.google.gson.Gson
import com.meldelor.coin.lib.webview.model.BackgroundConfig

class WebViewConfig private constructor() {

    companion object {
        private val config : WebViewConfig by lazy { WebViewConfig() }

        val instance get() = config
    }

    private val colorMap = mutableMapOf<String,String>()

    val isContextUpdateEnable get() = true

    val isPreloadEnable get() = false

    fun updateWebViewBackgroundConfig(json : String) {
        try {
            val bgConfig = Gson().fromJson(json, BackgroundConfig::class.java)
            // The old colours are replaced only when parsing gives a non-null config, and bad JSON
            // leaves them unchanged.
            bgConfig?.config?.let {
                colorMap.clear()
                colorMap.putAll(it)
            }
        }catch (e : Throwable) {

        }
    }

    fun getWebViewBackground(url : String) : String {
        return try {
            val uri = Uri.parse(url)
            // Only the path is matched, so host and query are ignored, and a missing or unknown
            // path gives #EEEEEE.
            colorMap[uri.path?:return "#EEEEEE"]?:"#EEEEEE"
        }catch (e : Throwable) {
            "#EEEEEE"
        }
    }

}
