/*
 * Listener for upload text, progress and completion events.
 */
package com.brabenor.wpt.lib.trace

interface UploadCallback {
    fun onUploadText(msg: String, code: Long)
    fun onUploadProgress(fl: Double, bytes: Long)
    fun onUploadComplete(msg: String, code: Long)
}
