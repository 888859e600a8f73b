/*
 * Writes app log lines through TraceFileManager and uploads the collected logs. init stores the
 * uploader that uploadLog depends on and checks the trace file. uploadLog zips all log files on an
 * IO coroutine, passes the zip path to the uploader, reports progress and the result through the
 * callback, and deletes the zip.
 */
package com.brabenor.wpt.lib.trace

import android.text.TextUtils
import com.brabenor.wpt.lib.trace.crash.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Trace{
    /**
     * Stays null until init; a null uploader makes the upload result null, which counts as
     * failure.
     */
    var uploader:TraceUploader? = null
        private set

    fun init(uploader: TraceUploader) {
        this.uploader = uploader
        try {
            // Errors are swallowed so init never throws.
            TraceFileManager.checkTraceFile()
        }catch (e:Throwable){
        }
    }


    /**
     * Synchronized on the Trace object, so concurrent callers write one line at a time.
     */
    @JvmStatic
    @Synchronized
    fun writeLog(log: String) {
        TraceFileManager.writeCodeLog(log)
    }

    @JvmStatic
    @Synchronized
    fun writeLevelLog(level: String, msg: String?, className: String?) {
        // A null msg or className is written as the text "null".
        TraceFileManager.writeLoggerLog(level, msg.toString(), className.toString())
    }
    fun uploadLog(userUri: String, callback: UploadCallback? = null) {
        // Any exception from zipping or uploading is reported to the callback as a failed upload.
        GlobalScope.launch(Dispatchers.IO){
            // Stays null until the zip exists, so an earlier failure reports size 0 and has no
            // file to delete.
            var onFailure: (() -> Unit)? = null
            try {
                val zip = TraceFileManager.zipAllLogFile(userUri)
                val zipLen = zip.length()
                onFailure = {
                    callback?.onUploadComplete("日志上传失败", zipLen)
                    zip.delete()
                }

                callback?.onUploadProgress( 0.0, zipLen)
                // progress is reported in percent
                val uri = uploader?.upload(zip.path) { progress: Int ->
                    callback?.onUploadProgress(progress / 100.0, zipLen)
                }

                // A null or empty result, including when no uploader is set, is treated as
                // failure.
                if(TextUtils.isEmpty(uri)){
                    callback?.onUploadComplete("日志上传失败", zipLen)
                    Logger.log("日志上传失败:${zip.path}")
                    zip.delete()
                }else{
                    callback?.onUploadText(uri ?: "", zipLen)
                    Logger.log("日志上传成功")
                    zip.delete()
                }
            }catch (t:Throwable){
                onFailure?.invoke() ?: callback?.onUploadComplete("日志上传失败", 0L)
            }
        }

    }
}
