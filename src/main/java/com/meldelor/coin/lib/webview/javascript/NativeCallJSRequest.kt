package com.meldelor.coin.lib.webview.javascript

/**
 * Payload handed to the page's wptBridgeNativeCallJs: the name of the page call and its params.
 */
class NativeCallJSRequest<T> {
    var name: String? = null
    var params: T? = null
}
