/*
 * Answers a synchronous call with only "userUri", taken from UserInfoStore; the base syncLoad is
 * not consulted.
 */
package com.meldelor.coin.web.javascript.plugin

import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.plugin.Plugin
import org.json.JSONObject

class UserInfoPlugin(container: WebViewContainer<*>?) : Plugin(container) {
	override fun syncLoad(param: JSONObject): JSONObject {
		val result = JSONObject()
		result.put("userUri", UserInfoStore.getEmptyValue())
		return result
	}
}
