/*
 * Error logging that goes to logcat first, then to the trace file with level "E".
 */
package com.brabenor.wpt.lib.trace

import android.util.Log

/**
 * Logs to logcat and appends the same line to the day's trace logger file.
 */
object TraceLogger {

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
        TraceFileManager.writeLoggerLog("E", tag, msg)
    }
}
