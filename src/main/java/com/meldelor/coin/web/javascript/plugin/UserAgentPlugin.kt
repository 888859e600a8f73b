/*
 * Builds the WebView user agent from the default agent passed in param plus the app's own agent
 * from HeaderInterceptor, and returns it under "userAgent". For preloaded pages, extra tokens are
 * added.
 */
package com.meldelor.coin.web.javascript.plugin

import com.meldelor.coin.lib.httpx.jianhao.HeaderInterceptor
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.plugin.Plugin
import org.json.JSONObject

class UserAgentPlugin(container: WebViewContainer<*>?) : Plugin(container) {
	override fun syncLoad(param: JSONObject): JSONObject {
		val isPreLoad: Boolean = param.optBoolean("isPreload", false)
		val defaultUserAgentString: String = param.optString("defaultUserAgentString")
		//拼接自定义userAgent
		val userAgentBuilder = StringBuilder()
		userAgentBuilder.append(defaultUserAgentString)
		// The two strings are joined directly, with no space inserted here.
		userAgentBuilder.append(HeaderInterceptor.userAgent)
		
		//预加载时追加全屏、桥版本和状态栏高度信息
		if (isPreLoad){
			// Each preload token begins with a space to keep it apart from the text before it.
			userAgentBuilder.append(" wptfullscreen/true")
			userAgentBuilder.append(" bridgeVersion/1000")
			// Measured with the application context, so a device reporting 24 adds "
			// statusBarHeight/24".
			userAgentBuilder.append(" statusBarHeight/${StatusBarUtil.getStatusBarHeight(ContextHolder.getApplication())}")
		}
		
		val userAgent = userAgentBuilder.toString()
		val result = JSONObject()
		result.put("userAgent", userAgent)
		return result
	}
}
