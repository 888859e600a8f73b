/*
 * Sends every webview log line to WPTLogger at error level.
 */
package com.meldelor.coin.lib.webview.util

import com.meldelor.coin.lib.logger.WPTLogger

object LogUtil {
    fun log(tag: String, log: String) {
        WPTLogger.error(tag, log)
    }
}
