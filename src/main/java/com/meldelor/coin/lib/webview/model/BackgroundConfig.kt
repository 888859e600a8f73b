package com.meldelor.coin.lib.webview.model

/**
 * Page background colours sent by the page through "wptUpdateWebViewBackgroundConfig": URL path
 * to colour string (e.g. "#EEEEEE").
 */
data class BackgroundConfig(
    val config: Map<String, String>? = null
)
