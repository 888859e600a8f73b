/*
 * Single-method callback that receives a response as a JSON object.
 */
package com.meldelor.coin.lib.webview

import org.json.JSONObject

interface MessageCallback {
    fun onResponse(response: JSONObject)
}
