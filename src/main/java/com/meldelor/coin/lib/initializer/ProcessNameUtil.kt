/*
 * Resolves the current process name by trying three sources in turn and stopping at the first
 * non-empty result. The first is Application.getProcessName on API 28 and above, the second a
 * reflective call to ActivityThread.currentProcessName, and the last a scan of ActivityManager's
 * running processes for this pid. Each source returns null on failure instead of throwing, so the
 * public method returns null only when all three come up empty.
 */
package com.meldelor.coin.lib.initializer

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils

object ProcessNameUtil {

    /**
     * API 兼容方案：
     * - API >= 28：优先使用 Application.getProcessName()
     * - API < 28：使用反射调用 ActivityThread#currentProcessName()
     * - 兜底：使用 ActivityManager#getRunningAppProcesses()
     *
     * 这些方案按优先级依次尝试
     */
    fun getProcessName(): String? {
        var processName: String? =
            getProcessNameFromApi() // 使用 Application.getProcessName()
        // TextUtils.isEmpty treats both null and an empty string as missing, so an empty name also
        // moves on to the next source.
        if (TextUtils.isEmpty(processName)) {
            processName = getProcessNameReflective() // 反射 currentProcessName()
        }
        if (TextUtils.isEmpty(processName)) {
            processName = getProcessNameFromActivityManager() // ActivityManager 查询
        }
        return processName
    }

    // Application.getProcessName()
    private fun getProcessNameFromApi(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else null
    }

    // 反射 ActivityThread.currentProcessName()
    private fun getProcessNameReflective(): String? {
        try {
            val clazz = Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
            val method = clazz.getDeclaredMethod("currentProcessName")
            method.isAccessible = true
            // If invoke returns null, the cast throws, and the catch below turns that into a null
            // result.
            return method.invoke(null) as String
        } catch (e: Throwable) {
            // 忽略异常
        }
        return null
    }

    // 兜底方案：使用 ActivityManager#getRunningAppProcesses()
    private fun getProcessNameFromActivityManager(): String? {
        return try {
            val pid = Process.myPid()
            // Gets the context through WPT.getAppContext, and any exception there or in the
            // service lookup yields null.
            val am = WPT.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // firstOrNull gives null when the list is null or has no entry whose pid matches.
            am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        } catch (e: Throwable) {
            null
        }
    }
}
