/*
 * Builds placeholder page URLs; the default URL appends a fixed path to the configured web base
 * URL.
 */
package com.meldelor.coin.lib.webview.preload

import com.meldelor.coin.lib.ConfigCenter

object PreloadUrl {

    fun getPLACE_HOLDER_COIN(): String {
        return ""
    }

    fun getPLACE_HOLDER_DEFAULT(): String {
        return ConfigCenter.instance.getWebBaseUrl() + "/wptApp/webview-placeholder"
    }
}
