/*
 * Writes the user and language cookies into the shared WebView CookieManager on each synchronous
 * load, then returns the base result. Each cookie has path "/" and a leading-dot domain, so pages
 * on every subdomain of that host receive it.
 */
package com.meldelor.coin.web.javascript.plugin

import android.webkit.CookieManager
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.util.language.LanguageUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.plugin.Plugin
import org.json.JSONObject

/**
 * Cookie处理插件
 */
class CookiePlugin(container: WebViewContainer<*>?) : Plugin(container) {
	override fun syncLoad(param: JSONObject): JSONObject {
		// 缓存userUri,userToken,language
		CookieManager.getInstance().apply {
			setAcceptCookie(true)
			ConfigCenter.instance.getServerEnv()
			setCookie("vendor.example", "userinfo_uri=${UserInfoStore.getEmptyValue()};path=/;domain=.vendor.example")
			setCookie("vendor.example", "userinfo_token=${UserInfoStore.getToken()};path=/;domain=.vendor.example")
			setCookie("vendor.example", "language=${LanguageUtil.getLanguage()};path=/;domain=.vendor.example")
			// flush() writes the cookie store to persistent storage now instead of waiting for the
			// periodic sync, so the values survive a process exit.
			flush()
		}
		
		return super.syncLoad(param)
	}
}
