/*
 * Uploads pending crash files on a background IO coroutine in GlobalScope, so start returns at
 * once. Each file goes to CrashTracker.uploader. A null or empty returned path leaves the file
 * pending for a later run, while a non-empty one marks it uploaded and notifies the listener. An
 * exception stops the loop for all remaining files.
 */
package com.brabenor.wpt.lib.trace.crash

import com.meldelor.app.core.httpx.HttpX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object CrashUploader {

    interface BuglyService

    private val serviceLazy = lazy { createBuglyService() }

    private val service: BuglyService by serviceLazy

    private fun createBuglyService() = HttpX.syncRetrofit.create(BuglyService::class.java)

    fun uploadCrashFiles() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val files = CrashFileManager.listPendingFiles()
                for (file in files) {
                    val uploader = CrashTracker.uploader
                    val path = uploader?.upload(file.path)
                    if (path.isNullOrEmpty()) {
                        Logger.log("日志上传失败:${file.path}")
                    } else {
                        CrashFileManager.markUploaded(file)
                        CrashTracker.listener?.onUploadSuccess()
                        Logger.log("日志上传成功:$path")
                    }
                }
            } catch (tr: Throwable) {
                tr.printStackTrace()
                Logger.log("日志上传失败:${tr.message}")
            }
        }
    }
}
