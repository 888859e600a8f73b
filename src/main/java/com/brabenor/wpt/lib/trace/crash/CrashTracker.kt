/*
 * Turns crash tracking on once per process. start runs only in the main process, where the cached
 * process name equals the package name, and only when the TRACK_ENABLE flag in the MMKV record
 * store is true. It then stores the uploader and user info, registers visit-path callbacks,
 * records startTime and prunes old crash folders. If UPLOAD_ENABLE is true it also uploads pending
 * files, and it installs CrashHandler last. The same store holds the two switches and the names of
 * uploaded files.
 */
package com.brabenor.wpt.lib.trace.crash

import android.app.Application
import com.meldelor.coin.lib.initializer.WPT
import com.tencent.mmkv.MMKV
import com.brabenor.wpt.lib.trace.TraceUploader

object CrashTracker {

    private var enable = false

    var startTime = 0L
        private set

    var userInfo: UserInfo? = null
        private set

    var uploader: TraceUploader? = null
        private set

    var listener: UncaughtExceptionListener? = null
        private set

    private const val RECORD_STORE_ID = "wpt-crash-tracker-record"

    private const val TRACK_ENABLE_KEY = "TRACK_ENABLE"

    private const val UPLOAD_ENABLE_KEY = "UPLOAD_ENABLE"

    /**
     * Null when MMKV cannot open the store; both switches then read as off and no file can be
     * marked uploaded.
     */
    val recordStore by lazy { openRecordStore() }

    private fun readTrackEnabled() =
        recordStore?.decodeBool(TRACK_ENABLE_KEY, false)

    private fun readUploadEnabled() =
        recordStore?.decodeBool(UPLOAD_ENABLE_KEY, false)

    private fun openRecordStore(): MMKV? {
        return try {
            MMKV.mmkvWithID(RECORD_STORE_ID)
        } catch (tr: Throwable) {
            null
        }
    }

    @JvmStatic
    fun setTrackEnabled(enabled: Boolean) {
        // Only start reads this flag, so a change takes effect on the next start.
        recordStore?.encode(TRACK_ENABLE_KEY, enabled)
    }

    @JvmStatic
    fun setUploadEnabled(enabled: Boolean) {
        recordStore?.encode(UPLOAD_ENABLE_KEY, enabled)
    }

    fun start(
        application: Application,
        userInfo: UserInfo,
        uploader: TraceUploader
    ) {
        if (enable) {
            return
        }
        if (WPT.getCachedProcessName() != WPT.getAppContext().packageName) {
            return
        }
        // 检查开关
        if (readTrackEnabled() != true) {
            Logger.log("TRACK DISABLE")
            return
        }
        this.enable = true
        this.uploader = uploader
        application.registerActivityLifecycleCallbacks(UserVisitPathCallbacks())
        val processName = try {
            WPT.getCachedProcessName()
        } catch (tr: Throwable) {
            "null"
        }
        Logger.log("processName:$processName")
        Logger.log("TRACK ENABLE")
        this.startTime = System.currentTimeMillis()
        this.userInfo = userInfo
        // Cleanup and upload failures are ignored so that the handler is still installed.
        try {
            // 清理旧日志文件夹
            CrashFileManager.cleanOldDirectories()
        } catch (tr: Throwable) {
            // ignore;
        }
        if (readUploadEnabled() == true) {
            Logger.log("UPLOAD ENABLE")
            try {
                // 发送崩溃日志
                CrashUploader.uploadCrashFiles()
            } catch (tr: Throwable) {
                // ignore;
            }
        } else {
            Logger.log("UPLOAD DISABLE")
        }
        // 设置全局异常处理器
        CrashHandler().init()

    }
}
