/*
 * Injects the bundled script into the page once, at whichever comes first: progress above 50
 * reported by the chrome client, or onPageFinished. Both paths share the scriptInjected flag, so
 * only the first one runs the script.
 */
package com.meldelor.coin.client.util.crawler

import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import com.meldelor.coin.lib.util.ContextHolder

/**
 * 优化的WebViewClient，提前注入JavaScript
 */
class OptimizedWebViewClient(
    private val webView: WebView,
    private val triggerText: String = "Cert"
) : WebViewClient() {

    /**
     * This is set before the asset is read, so if the read throws, no later call retries the
     * injection.
     */
    private var scriptInjected = false

    private fun readAssetText(fileName: String): String {
        return ContextHolder.get().assets.open(fileName).bufferedReader().use {
            it.readText()
        }
    }

    // 注入JavaScript的方法
    private fun injectScript() {
        if (scriptInjected) return

        scriptInjected = true
        val javascriptString = readAssetText("hezibi.js")
        // The script runs on the WebView given to the constructor, not on the view argument of the
        // callbacks.
        webView.evaluateJavascript(javascriptString) {
            logInjectedScript(it)
        }
    }

    // 检查加载进度，超过50%时注入脚本
    fun checkProgress(view: WebView, progress: Int) {
        // Progress 51 triggers injection, while 50 does not.
        if (progress > 50 && !scriptInjected) {
            injectScript()
        }
    }

    // 页面加载完成时也尝试注入（作为保障）
    override fun onPageFinished(view: WebView, url: String?) {
        // If progress already triggered injection, injectScript returns at once here.
        super.onPageFinished(view,url)
        // 此时脚本可能已经注入，如果没有则补充注入
        injectScript()
    }
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

    }

    companion object {
        /**
         * The value logged is the script's result, which WebView passes as a JSON-encoded string.
         */
        private fun logInjectedScript(it: String?) {
            Log.e("WebView", "开始执行JS:$it")
        }
    }
}
