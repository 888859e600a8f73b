/*
 * Builds javascript: URLs that call the page's bridgeNativeCallJs with a NativeCallRequestObject
 * serialised by GsonUtil, and reads eventId and params back from JSON sent by the page. Every
 * member is stateless, and the returned string is used as a URL, not as bare script.
 */
package com.meldelor.coin.lib.webview.util

import com.meldelor.coin.lib.util.GsonUtil
import com.meldelor.coin.lib.webview.model.NativeCallRequestObject
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object NativeCallBackUtils {
    @JvmStatic
    fun getCallJS(
        functionName: String,
        eventName: String?,
        params: Map<String, String>? = null,
    ): String {
        val nativeCallBack = NativeCallRequestObject()
        nativeCallBack.function = functionName
        nativeCallBack.eventId = eventName
        // A null map leaves params at whatever NativeCallRequestObject sets by default instead of
        // writing null.
        if (params != null) {
            nativeCallBack.params = params
        }
        val gson = GsonUtil.toJson(nativeCallBack)
        return "javascript:bridgeNativeCallJs("+gson+")"
    }

    @JvmStatic
    fun getCallJSUrl(
        name: String,
        params: Map<String, Any>? = null,
    ): String {
        val nativeCallBack = NativeCallRequestObject()
        // Unlike getCallJS, no eventId is set here.
        nativeCallBack.function = name
        if (params != null) {
            nativeCallBack.params = params
        }
        val gson = GsonUtil.toJson(nativeCallBack)
        return "javascript:bridgeNativeCallJs($gson)"
    }

    @JvmStatic
    fun myFailLoginCallJS(): String {
        return "myFailLogin()"
    }

    @JvmStatic
    fun mySuccessLoginCallJS(): String {
        return "mySuccessLogin()"
    }

    fun getEventId(jsonObj: JSONObject?): String? {
        if (jsonObj == null) {
            return null
        }
        // A missing eventId yields an empty string, so null means only that the object was null.
        return jsonObj.optString("eventId", "")
    }

    fun getParams(jsonObj: JSONObject?): JSONObject? {
        if (jsonObj == null) {
            return null
        }
        // Null both when params is absent and when it is not a JSON object.
        return jsonObj.optJSONObject("params")
    }
}
