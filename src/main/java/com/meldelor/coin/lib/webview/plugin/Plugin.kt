/*
 * Base for named extensions that answer JSON requests from a web container, either synchronously
 * with a returned object or asynchronously through a Callback.
 */
package com.meldelor.coin.lib.webview.plugin

import androidx.annotation.Keep
import androidx.annotation.MainThread

import com.meldelor.coin.lib.webview.container.WebViewContainer

import org.json.JSONException
import org.json.JSONObject

@Keep
open class Plugin(val container: WebViewContainer<*>?) {

    interface Callback {
        @MainThread
        fun onResponse(response: JSONObject)
    }

    /**
     * Public entry that delegates to asyncLoad.
     */
    @Throws(JSONException::class)
    fun loadAsync(param: JSONObject, callback: Callback) {
        asyncLoad(param, callback)
    }

    fun loadSync(param: JSONObject): JSONObject {
        return syncLoad(param)
    }

    protected open fun syncLoad(param: JSONObject): JSONObject {
        return JSONObject()
    }

    /**
     * The default does nothing and never invokes callback, so subclasses that answer
     * asynchronously must override it and call onResponse themselves.
     */
    @Throws(JSONException::class)
    protected open fun asyncLoad(param: JSONObject, callback: Callback) {

    }

}
