/*
 * Sends every message to WPTLogger at error level under tag CrashTracker; null logs as "null".
 */
package com.brabenor.wpt.lib.trace.crash

import com.meldelor.coin.lib.logger.WPTLogger

internal object Logger {

    fun log(message: String?) {
        WPTLogger.error("CrashTracker", message.toString())
    }
}
