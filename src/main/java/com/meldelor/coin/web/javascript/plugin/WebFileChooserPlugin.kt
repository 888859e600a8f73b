/*
 * Opens the system content picker when a page asks for "chooserFile", and sends the chosen item
 * back through the plugin callback. The result action is registered on the container under
 * "WEB-FILE-CHOOSER" before the picker starts, and it reacts only to request code 3333.
 */
package com.meldelor.coin.web.javascript.plugin

import android.app.Activity
import android.content.Intent
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.plugin.Plugin
import org.json.JSONObject

class WebFileChooserPlugin(container: WebViewContainer<*>?) : Plugin(container) {
	private val FILE_CHOOSER_RESULT_CODE = 3333
	
	override fun asyncLoad(param: JSONObject, callback: Callback) {
		super.asyncLoad(param, callback)
		// org.json's get throws JSONException when "function" is absent.
		val function = param.get("function")
		if (function =="chooserFile") {
			// The system's picker for the accepted type; its answer goes back to the page (none: cancelled).
			container?.registerOnActivityResultAction("WEB-FILE-CHOOSER") { requestCode, resultCode, data ->
				if (requestCode == FILE_CHOOSER_RESULT_CODE) {
					val uri = if (resultCode == Activity.RESULT_OK) data?.data else null
					// With org.json, put with a null value removes the key, so a cancelled pick
					// returns an object without "results".
					callback.onResponse(JSONObject().put("results", uri?.let { arrayOf(it) }))
				}
			}
			val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
				.setType(param.optString("acceptType", "image") + "/*")
			container?.containerActivity?.startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE)
		}
	}
}
