/*
 * Resolves the current process name by trying three sources in turn and keeping the first
 * non-empty result. It uses Application.getProcessName on API 28 and above, then a reflective call
 * to ActivityThread.currentProcessName, then a scan of running processes for this pid. Each lookup
 * turns exceptions into null, so the result is null or empty only when all three fail or come back
 * empty.
 */
package com.meldelor.coin.lib.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils

object ProcessNameUtil {
    private fun getProcessNameFromActivityManager(): String? {
        try {
            val pid = android.os.Process.myPid()
            val am = ContextHolder.application.getSystemService(Context.ACTIVITY_SERVICE)
            val infos = (am as? ActivityManager)?.runningAppProcesses
            // Returns null when the service, its process list or a matching entry is missing.
            return infos?.firstOrNull { it.pid == pid }?.processName
        } catch (t: Throwable) {
        }
        return null
    }

    private fun getProcessNameFromReflection(): String? {
        try {
            val activityThread =
                Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
            val getProcessNameFromMethod = activityThread.getDeclaredMethod("currentProcessName")
            getProcessNameFromMethod.isAccessible = true
            return getProcessNameFromMethod.invoke(null) as String
        } catch (t: Throwable) {
        }
        return null
    }

    private fun getProcessNameFromApplication(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            null
        }
    }

    fun getProcessName(): String? {
        var name = getProcessNameFromApplication()
        if (TextUtils.isEmpty(name)) {
            name = getProcessNameFromReflection()
        }
        if (TextUtils.isEmpty(name)) {
            name = getProcessNameFromActivityManager()
        }
        return name
    }
}
