package com.brabenor.wpt.lib.trace

/**
 * Sends the file at the given path (a zipped trace or a crash file); progress is reported through
 * the callback as an Int percent. Returns the uploaded file's uri, or null or empty on failure.
 */
interface TraceUploader {
    suspend fun upload(logTag: String, progressChangedCallback: (Int) -> Unit = {}): String?
}
