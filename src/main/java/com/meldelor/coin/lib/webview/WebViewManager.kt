/*
 * Tracks live WebViews through create and destroy notifications held by a lazily built singleton.
 * It broadcasts actions to all of them: clearing history, evaluating arbitrary script, or running
 * the login-failure script. Most broadcasts first invalidate the preload pool's cache. The list is
 * a plain mutable list with no locking.
 */
package com.meldelor.coin.lib.webview

import android.webkit.WebView
import com.meldelor.coin.lib.webview.preload.PreloadWebViewPoolManager
import com.meldelor.coin.lib.webview.util.NativeCallBackUtils

class WebViewManager private constructor() {

    private val aliveWebViewList = mutableListOf<WebView>()

    fun onWebViewCreate(webView: WebView?){
        // Duplicates are not checked, so a view added twice receives every broadcast twice, and
        // one remove drops only one entry.
        webView?.let { aliveWebViewList.add(it) }
    }

    fun onWebViewDestroy(webView: WebView?){
        webView?.let { aliveWebViewList.remove(it) }
    }

    fun clearHistory(invalidateCache: Boolean){
        if(invalidateCache){
            PreloadWebViewPoolManager.invalidateCacheList()
        }
        aliveWebViewList.forEach {
            it.clearHistory()
        }
    }

    fun evaluateJavascript(javascript: String, invalidateCache: Boolean = true){
        if(invalidateCache){
            PreloadWebViewPoolManager.invalidateCacheList()
        }
        aliveWebViewList.forEach {
            // The result callback is empty, so script return values are ignored.
            it.evaluateJavascript(javascript) {

            }
        }
    }

    fun loginFailCallJS(){
        PreloadWebViewPoolManager.invalidateCacheList()
        aliveWebViewList.forEach {
            it.evaluateJavascript(NativeCallBackUtils.myFailLoginCallJS()) {

            }
        }
    }


    companion object{

        @JvmStatic
        val instance by lazy {
            WebViewManager()
        }
    }

}
