/*
 * Applies one fixed set of WebSettings to a WebView: JavaScript, DOM storage and database on, zoom
 * off, wide viewport, and media autoplay without a gesture. The only choice is useCache, which
 * picks normal caching or always loading from the network.
 */
package com.meldelor.coin.lib.webview.util

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * @Description: 管理webview的配置信息
 */
object WebViewSettingsUtil {
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebViewSettings(context: Context?, useCache: Boolean, webView: WebView?) {
        // A null WebView is skipped, while a null context only leaves the database path null.
        if (webView == null) {
            return
        }
        val mWebSettings: WebSettings = webView.getSettings()

        if (useCache) {
            // 使用缓存
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        } else {
            // 不使用缓存,直接从网络加载
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        }
        mWebSettings.setDatabaseEnabled(true)
        mWebSettings.setDatabasePath(context?.getDir("databases", 0)?.path) // 数据库存储路径

        mWebSettings.domStorageEnabled = true // 关键，设置 localstorage 数据存储
        mWebSettings.javaScriptEnabled = true // 支持js
        // Compatibility mode lets an HTTPS page still load some HTTP content, such as images.
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        // 设置网页字体默认编码格式
        mWebSettings.defaultTextEncodingName = "utf-8"
        // 不显示webview缩放按钮
        mWebSettings.setSupportZoom(false)
        mWebSettings.setBuiltInZoomControls(false)
        // With multiple-window support also on, a window.open call goes to
        // WebChromeClient.onCreateWindow instead of reusing this WebView.
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true;

        //允许webview对文件的操作
        mWebSettings.allowFileAccess = true;

        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        // 大视图模式
        mWebSettings.setUseWideViewPort(true)
        // If no client creates the new window, the page's request for it gets no window.
        mWebSettings.setSupportMultipleWindows(true)
        mWebSettings.setLoadWithOverviewMode(true)
        mWebSettings.setGeolocationEnabled(true)
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND)
        //优先加载可视页面
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        //无需用户操作即可自动播放音频
        mWebSettings.setMediaPlaybackRequiresUserGesture(false)
    }
}
