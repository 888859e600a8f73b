/*
 * Installs itself as the process-wide uncaught exception handler and keeps the handler it
 * replaced, so a crash still ends the normal way. On a crash it first notifies
 * CrashTracker.listener. It then builds a CrashDetail snapshot of thread, exception, device,
 * memory, storage and user state, and CrashFileManager writes it to disk. Failures while recording
 * are swallowed. In finally, control passes to a replaced non-system handler if one was kept, else
 * to the system one, else the process is killed.
 */
package com.brabenor.wpt.lib.trace.crash

import android.annotation.SuppressLint
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.annotation.Keep
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.initializer.WPT
import com.meldelor.coin.lib.util.AppBackgroundUtil
import com.meldelor.coin.lib.util.store.SystemPhoneStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.system.exitProcess

@Keep
internal class CrashHandler : Thread.UncaughtExceptionHandler {

    private var systemExceptionHandler: Thread.UncaughtExceptionHandler? = null

    private var userExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Set on the first crash; any later call on this instance returns at once without recording or
     * delegating, so an exception raised during handling is dropped.
     */
    private var crashing = false

    companion object {
        const val WPT_CRASH_HANDLER_CLASSNAME = "com.brabenor.wpt.lib.trace.crash.CrashHandler"
        const val SYSTEM_CRASH_HANDLER_CLASSNAME = "com.android.internal.os.RuntimeInit\$UncaughtHandler"
        const val SYSTEM_KILL_HANDLER_CLASSNAME = "com.android.internal.os.RuntimeInit\$KillApplicationHandler"

        @SuppressLint("SimpleDateFormat")
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.CHINA)
    }

    fun init() {
        // With no default handler in place, this handler is not installed and crashes are not
        // recorded.
        val exceptionHandler = Thread.getDefaultUncaughtExceptionHandler() ?: return
        val exceptionHandlerName = exceptionHandler.javaClass.name
        Logger.log("当前ExceptionHandler:$exceptionHandlerName")
        when (exceptionHandlerName) {
            // Matching by class name stops a second init from wrapping an instance that is already
            // installed.
            WPT_CRASH_HANDLER_CLASSNAME -> {
                return
            }
            // Android's own RuntimeInit handlers are kept apart from app handlers, and an app
            // handler takes precedence when delegating.
            SYSTEM_CRASH_HANDLER_CLASSNAME, SYSTEM_KILL_HANDLER_CLASSNAME -> {
                systemExceptionHandler = exceptionHandler
                Thread.setDefaultUncaughtExceptionHandler(this)
                Logger.log("当前为系统ExceptionHandler")
            }
            else -> {
                Log.e("CrashTracker", "当前为自定义ExceptionHandler")
                userExceptionHandler = exceptionHandler
                Thread.setDefaultUncaughtExceptionHandler(this)
            }
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (crashing) {
            return
        }
        crashing = true
        try {
            CrashTracker.listener?.uncaughtException(thread, throwable)
            // 生成日志文件
            val crashDetail = createCrashDetail(thread, throwable);
            val file = CrashFileManager.writeCrashFile(crashDetail);
            Logger.log("记录到CRASH:${file.path}")
        } catch (tr: Throwable) {
            // ignore;
        } finally {
            // 关闭当前进程
            if (userExceptionHandler != null) {
                userExceptionHandler!!.uncaughtException(thread, throwable)
            } else if (systemExceptionHandler != null) {
                systemExceptionHandler!!.uncaughtException(thread, throwable)
            } else {
                Process.killProcess(Process.myPid())
                // Kills by process id first; exitProcess(10) runs only if that call returns.
                exitProcess(10)
            }
        }
    }

    private fun createCrashDetail(
        thread: Thread?,
        throwable: Throwable?
    ): CrashDetail {
        return CrashDetail(
            id = UUID.randomUUID().toString(),
            isDebug = ConfigCenter.instance.isDebugMode(),
            userUri = CrashTracker.userInfo?.userCode,
            threadName = thread?.name,
            threadId = thread?.id,
            processName = WPT.getCachedProcessName(),
            processId = Process.myPid(),
            exceptionName = throwable?.javaClass?.simpleName,
            exceptionMessage = Log.getStackTraceString(throwable),
            stackTrace = throwable?.stackTrace?.map {
                it.toString()
            },
            userVisitPath = UserVisitPathCallbacks.VisitPaths,
            crashTime = dateFormat.format(Date()),
            useTime = System.currentTimeMillis() - CrashTracker.startTime,
            userName = CrashTracker.userInfo?.userName,
            appVersion = SystemPhoneStore.versionName,
            foregroundState = if (AppBackgroundUtil.isBackground()) {
                "后台"
            } else {
                "前台"
            },
            model = Build.MODEL,
            systemVersion = Build.VERSION.RELEASE,
            brand = Build.BRAND,
            cpu = Build.SUPPORTED_ABIS?.get(0),
            freeMemory = Runtime.getRuntime().freeMemory(),
            totalMemory = Runtime.getRuntime().totalMemory(),
            availableStorage = Util.getAvailableSize(WPT.getAppContext()),
            totalStorage = Util.getTotalSize(WPT.getAppContext()),
            userId = CrashTracker.userInfo?.userId
        )
    }
}
