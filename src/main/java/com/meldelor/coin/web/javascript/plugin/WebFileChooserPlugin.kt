package com.meldelor.coin.web.javascript.plugin

import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.plugin.Plugin
import org.json.JSONObject

class WebFileChooserPlugin(container: WebViewContainer<*>?) : Plugin(container) {
	private val FILE_CHOOSER_RESULT_CODE = 3333
	
	override fun asyncLoad(param: JSONObject, callback: Callback) {
		super.asyncLoad(param, callback)
		val function = param.get("function")
		if (function =="chooserFile") {
		}
	}
}
