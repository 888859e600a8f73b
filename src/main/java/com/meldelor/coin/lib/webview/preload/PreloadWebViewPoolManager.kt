/*
 * Holds two lazily built pools, one for the default placeholder passed through the URL-rewrite
 * plugin and one for the coin placeholder, and passes the clear, script and invalidate calls on to
 * both. prepare starts both preloads only once. Building either pool reads its context from
 * ContextHolder.
 */
package com.meldelor.coin.lib.webview.preload

import android.util.Log
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.webview.plugin.WebViewPluginManager
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject

object PreloadWebViewPoolManager {

    private var initialized = false

    /**
     * Built on first use, which also runs transformUrl at that moment.
     */
    private val defaultPool by lazy {
        PreloadWebViewPool(
            ContextHolder.get(),
            transformUrl(PreloadUrl.getPLACE_HOLDER_DEFAULT()),
            "default")
    }

    private val coinPool by lazy {
        PreloadWebViewPool(
            ContextHolder.get(),
            PreloadUrl.getPLACE_HOLDER_COIN(),
            "coin")
    }

    @JvmStatic
    fun prepare() {
        if (initialized) {
            return
        }
        initialized = true
        defaultPool.prepare()
        coinPool.prepare()
    }

    /**
     * Returns the input URL when the plugin is absent, returns null, lacks the key, or throws.
     */
    private fun transformUrl(url: String): String {
        return runCatching {
            val data = JSONObject().apply {
                put("url", url)
            }
            var result = WebViewPluginManager
                .getPlugin("plugin-transform-url", null)
                ?.loadSync(data)
            result ?: return url
            result.optString("transformUrl", url)
        }.getOrDefault(url)
    }

    fun clearHistory() {
        defaultPool.clearHistory()
        coinPool.clearHistory()
    }

    fun evaluateJavascript(javascript: String) {
        defaultPool.evaluateJavascript(javascript, true)
        coinPool.evaluateJavascript(javascript, true)
    }

    fun invalidateCacheList() {
        defaultPool.invalidateCacheList()
        coinPool.invalidateCacheList()
    }

    /**
     * Every path returns defaultPool; a URL that cannot be parsed throws inside runCatching and
     * falls through to the final return.
     */
    fun requireWebViewPool(url: String): PreloadWebViewPool {
        runCatching {
            val httpUrl = url.toHttpUrlOrNull()!!
            httpUrl.host
            return defaultPool
        }
        return defaultPool
    }

    /**
     * Reports the size of the default pool only.
     */
    fun size(): Int {
        Log.e("WebViewPoolManager", "defaultPool size:${defaultPool.size()}")
        val size = defaultPool.size()
        Log.e("WebViewPoolManager", "size:${size}")
        return size
    }
}
