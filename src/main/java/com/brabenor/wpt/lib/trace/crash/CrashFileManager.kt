/*
 * Stores crash reports as JSON .log files under the app's files directory in "wpt-crash", with one
 * subfolder per day named yyyyMMdd, and tracks which reports have been uploaded. writeCrashFile
 * creates today's folder and a new file in it. listPendingFiles scans every day folder and keeps
 * non-empty .log files whose names are not yet keys in CrashTracker.recordStore. markUploaded adds
 * that key. cleanOldDirectories keeps at most seven day folders.
 */
package com.brabenor.wpt.lib.trace.crash

import com.google.gson.Gson
import com.meldelor.coin.lib.util.ContextHolder
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object CrashFileManager {

    private val crashDirLazy = lazy { createCrashDirectory() }

    val crashDirectory: File by crashDirLazy

    private fun createCrashDirectory() = File(ContextHolder.application.filesDir, "wpt-crash")

    /**
     * Sorts ascending by parsed date; it never returns 0, so equal dates keep no fixed order.
     */
    private fun compareByDate(file1: File, file2: File): Int {
        return if (parseDateMillis(file1) > parseDateMillis(file2)) {
            1
        } else {
            -1
        }
    }

    /**
     * A name that is not a yyyyMMdd date parses to 0, so such a folder sorts as oldest and is
     * deleted first.
     */
    private fun parseDateMillis(file: File): Long {
        return try {
            SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(file.name)?.time!!
        } catch (tr: Throwable) {
            0L
        }
    }

    private fun createTodayDirectory(): File {
        val todayName = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
        val dir = File(crashDirectory, todayName)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Files of 0 or 1 byte are skipped, and with no record store no file counts as pending.
     */
    private fun isPendingUpload(file: File): Boolean {
        // 过滤掉空文件
        if (!file.isFile || file.length() <= 1) {
            return false
        }
        // 过滤非 Crash 文件
        if (!file.name.endsWith(".log")) {
            return false
        }
        // 检查已经上传完成的Crash文件
        val storage = CrashTracker.recordStore ?: return false
        if (!storage.containsKey(file.name)) {
            return true
        }
        return false
    }

    // 仅保留近七日的崩溃文件
    fun cleanOldDirectories() {
        val directories = crashDirectory.listFiles()?.filter {
            it.isDirectory
        } ?: return
        // With nine day folders, the two earliest are removed and seven are left.
        if (directories.size > 7) {
            directories
                .sortedWith(::compareByDate)
                .take(directories.size - 7)
                .forEach {
                    it.deleteRecursively()
                }
        }
    }

    // 列出待上报的日志文件
    fun listPendingFiles(): List<File> {
        val files = arrayListOf<File>()
        crashDirectory.listFiles()?.filter {
            it.isDirectory
        }?.forEach { dir ->
            files.addAll(dir.listFiles()?.filter(::isPendingUpload).orEmpty())
        }
        return files
    }

    fun markUploaded(file: File) {
        CrashTracker.recordStore?.encode(file.name, file.name)
    }

    @Synchronized
    @Throws(IOException::class)
    fun writeCrashFile(crash: CrashDetail): File {
        val fileBody = Gson().toJson(crash)
        "CRASH:$fileBody"
            .let(Logger::log)
        // The name is CRASH-, the user code (the text null when no user info is set), a
        // millisecond timestamp and .log.
        val fileName =
            "CRASH-" + CrashTracker.userInfo?.userCode + "-" + SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(
                Date()
            ) + ".log"
        val file = File(createTodayDirectory(), fileName)
        file.createNewFile()
        FileWriter(file).use {
            it.write(fileBody)
        }
        return file
    }
}
