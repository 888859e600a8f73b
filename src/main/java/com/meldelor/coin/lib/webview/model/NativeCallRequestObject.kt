package com.meldelor.coin.lib.webview.model

/**
 * Payload handed to the page's bridgeNativeCallJs: the function to run, the event it answers and
 * its parameters. params starts as an empty map.
 */
class NativeCallRequestObject {
    var function: String? = null
    var eventId: String? = null
    var params: Map<String, *>? = HashMap<String, Any>()
}
