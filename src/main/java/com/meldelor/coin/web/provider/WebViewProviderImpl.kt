/*
 * Connects the router's IWebViewProvider calls to the shared WebViewManager and to the web
 * module's registration steps, and keeps no state of its own. refreshWebView passes the
 * login-success script from NativeCallBackUtils to WebViewManager.evaluateJavascript, and
 * closeWebView calls WebViewManager's loginFailCallJS. openWebView runs WebViewPluginInit, and
 * clearWebViewCache runs JavascriptActionInit.
 */
package com.meldelor.coin.web.provider

import com.meldelor.coin.lib.util.route.provider.IWebViewProvider
import com.meldelor.coin.lib.webview.WebViewManager
import com.meldelor.coin.lib.webview.util.NativeCallBackUtils
import com.meldelor.coin.web.javascript.JavascriptActionInit
import com.meldelor.coin.web.javascript.plugin.WebViewPluginInit

/**
 * The web module's IWebViewProvider, handed out by WebViewModelServiceProvider.
 */
class WebViewProviderImpl : IWebViewProvider {

    /**
     * Tells every live page that the login succeeded; the preload cache is dropped so new pages
     * load with the new user.
     */
    override fun refreshWebView() {
        WebViewManager.instance.evaluateJavascript(NativeCallBackUtils.mySuccessLoginCallJS())
    }

    /**
     * Tells every live page that the user is logged out, after dropping the preload cache.
     */
    override fun closeWebView() {
        WebViewManager.instance.loginFailCallJS()
    }

    /**
     * Registers the container plugins; registering again replaces the same entries.
     */
    override fun openWebView() {
        WebViewPluginInit().execute()
    }

    /**
     * Registers the JavaScript actions; registering again replaces the same entries.
     */
    override fun clearWebViewCache() {
        JavascriptActionInit().execute()
    }
}
