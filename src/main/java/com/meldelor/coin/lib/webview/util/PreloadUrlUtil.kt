/*
 * Tells whether a URL's host is a preload host, returning false for null, unparsable or unmatched
 * input.
 */
package com.meldelor.coin.lib.webview.util

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object PreloadUrlUtil {
    fun isPreloadUrl(url: String?): Boolean {
        return try {
            if (url == null) {
                return false
            }
            val httpUrl = url.toHttpUrlOrNull() ?: return false
            val host = httpUrl.host
            // The first host must match exactly, but the second only needs to appear anywhere in
            // the host.
            host == "link.example" || host.contains("auction.example")
        } catch (e: Throwable) {
            false
        }
    }
}
