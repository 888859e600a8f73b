package com.brabenor.wpt.lib.trace

/**
 * Sends collected trace files tagged with logTag; progress is reported through the callback as an
 * Int.
 */
interface TraceUploader {
    suspend fun upload(logTag: String, progressChangedCallback: (Int) -> Unit = {})
}
