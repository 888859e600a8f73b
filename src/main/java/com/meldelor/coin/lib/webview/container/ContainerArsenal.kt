/*
 * Holds one container's shared state: a generic value map, plugins keyed by string, the bound web
 * view, and two event registers.
 */
package com.meldelor.coin.lib.webview.container

import com.meldelor.coin.lib.webview.BaseWebView
import com.meldelor.coin.lib.webview.plugin.Plugin
import com.meldelor.coin.lib.webview.register.ActivityEventRegister
import com.meldelor.coin.lib.webview.register.WebViewEventRegister

class ContainerArsenal<W: BaseWebView> {
    internal val valueMap = mutableMapOf<String, Any?>()
    /**
     * Values are nullable, so a key can be present while mapping to null.
     */
    internal val initializedPluginMap = mutableMapOf<String, Plugin?>()
    internal var webView: W? = null
    // 用于注册 /通知活动结果的通道
    internal val activityEventRegister = ActivityEventRegister()
    internal val eventRegister = WebViewEventRegister()
}
