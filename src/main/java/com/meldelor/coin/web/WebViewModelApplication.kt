/*
 * Startup hook for the web module. It registers the script interception plugins, then the native
 * actions that page scripts can call, and warms a WebView pool when the config enables preloading.
 */
package com.meldelor.coin.web

import android.content.Context
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.webview.preload.PreloadWebViewPoolManager
import com.meldelor.coin.lib.webview.util.WebViewConfig
import com.meldelor.coin.web.javascript.JavascriptActionInit
import com.meldelor.coin.web.javascript.plugin.WebViewPluginInit

fun initWebViewModel(context: Context) {

    //Js拦截
    WebViewPluginInit().execute()
    //JavaScript本地调用方法
    JavascriptActionInit().execute()
    //预加载WebView
    if (WebViewConfig.instance.isPreloadEnable) {
        // Runs only when the shared WebView config has its preload flag set.
        PreloadWebViewPoolManager.prepare()
    }

    WPTLogger.error("tag", "初始化initWebViewModel context = $context")
}
