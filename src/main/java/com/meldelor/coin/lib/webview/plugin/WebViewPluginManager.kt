/*
 * Maps plugin names to Plugin subclasses and builds a fresh instance per lookup by reflection.
 * Registration fills the map, getPlugin reads it, and an empty map first triggers the provider's
 * openWebView.
 */
package com.meldelor.coin.lib.webview.plugin

import android.util.Log

import com.meldelor.coin.lib.util.route.WptRouterUtil
import com.meldelor.coin.lib.util.route.provider.IWebViewProvider
import com.meldelor.coin.lib.webview.container.WebViewContainer

import java.util.LinkedHashMap

import kotlin.jvm.JvmStatic

object WebViewPluginManager {

    private val pluginMap = LinkedHashMap<String, Class<out Plugin>>()

    private fun getClassOfPlugin(pluginName: String): Class<out Plugin>? {
        // 确保所有扩展插件准备好， 这里是兜底逻辑，多调用一次也没事
        if (pluginMap.isEmpty()) {
            WptRouterUtil.getService(IWebViewProvider::class.java)?.openWebView()
        }
        return pluginMap[pluginName]
    }

    @JvmStatic
    fun registerPlugin(pluginName: String, classOfPlugin: Class<out Plugin>) {
        // A repeated name overwrites the earlier class.
        pluginMap[pluginName] = classOfPlugin
    }

    fun getPlugin(
        pluginName: String,
        container: WebViewContainer<*>?
    ): Plugin? {

        val classOfPlugin = getClassOfPlugin(pluginName)
        classOfPlugin?.constructors?.forEach {
            Log.e("WebViewPluginManager", it.toString())
        }
        // Requires a constructor taking exactly WebViewContainer; a class without one makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val constructor = classOfPlugin?.getDeclaredConstructor(WebViewContainer::class.java)
        // Returns a new instance on each call, or null when the name is unknown.
        return constructor?.newInstance(container)
    }
}
