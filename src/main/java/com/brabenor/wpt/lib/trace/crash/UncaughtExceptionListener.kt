/*
 * uncaughtException runs before the crash file is written; onUploadSuccess runs once per uploaded
 * file.
 */
package com.brabenor.wpt.lib.trace.crash

interface UncaughtExceptionListener {

    fun uncaughtException(thread: Thread, throwable: Throwable)

    fun onUploadSuccess()
}
