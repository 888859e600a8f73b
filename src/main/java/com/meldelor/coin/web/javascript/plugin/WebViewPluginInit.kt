/*
 * Registers the container's built-in plugins with WebViewPluginManager, mapping each string key to
 * its plugin class. A plugin can be found under its key only after execute has run.
 */
package com.meldelor.coin.web.javascript.plugin

import com.meldelor.coin.lib.webview.plugin.WebViewPluginManager

/**
 * WebViewContainer内部插件初始化注册方法
 */
class WebViewPluginInit {
	fun execute() {
		WebViewPluginManager.registerPlugin("plugin-webview-oncreate", WebViewOnCreatePlugin::class.java)
		WebViewPluginManager.registerPlugin("plugin-webview-onback", WebViewOnBackPlugin::class.java)

		WebViewPluginManager.registerPlugin("plugin-user-agent", UserAgentPlugin::class.java)
		WebViewPluginManager.registerPlugin("plugin-cookie-manager", CookiePlugin::class.java)
		WebViewPluginManager.registerPlugin("plugin-user-info", UserInfoPlugin::class.java)
		WebViewPluginManager.registerPlugin("web-open-Login-Dlg", WebOpenLoginDlgPlugin::class.java)
        // This key is the same name WebFileChooserPlugin uses for its activity result action.
        WebViewPluginManager.registerPlugin("WEB-FILE-CHOOSER", WebFileChooserPlugin::class.java)
	}
}
