/*
 * Appends text logs to one file per day in three directories under the app's external files dir,
 * keeps each directory to a bounded number of entries, and zips them together with the crash
 * directory. Each write call launches a coroutine on the IO dispatcher, builds the entry text and
 * hands it to the synchronized appendToFile, so callers return at once. Daily files are named
 * yyyyMMdd plus ".log", and trimming parses that same pattern back to order them. The directories
 * are resolved lazily from the app context on first use.
 */
package com.brabenor.wpt.lib.trace

import android.util.Log
import com.meldelor.coin.lib.initializer.WPT
import com.brabenor.wpt.lib.trace.crash.CrashFileManager
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TraceFileManager {

    /**
     * Entries kept per directory after trimming; with 10 files present, the 3 with the earliest
     * parsed dates are deleted.
     */
    private const val TRACE_FILE_COUNT = 7

    /**
     * Resolved once on first access, so WPT must already hold an app context when any log method
     * first runs.
     */
    private val webDir by lazy {
        createWebDir()
    }
    private val codeDir by lazy {
        createCodeDir()
    }
    private val loggerDir by lazy {
        createLoggerDir()
    }

    private fun createCodeDir() = File(
        WPT.getAppContext().getExternalFilesDir(null),
        "wpt-trace/code"
    )

    private fun createLoggerDir() = File(
        WPT.getAppContext().getExternalFilesDir(null),
        "wpt-trace/logger"
    )

    private fun createWebDir() = File(
        WPT.getAppContext().getExternalFilesDir(null),
        "wpt-trace/web"
    )

    // Deletes the oldest entries (by the date in their names) until TRACE_FILE_COUNT remain
    private fun trimOldFiles(dir: File) {
        // listFiles gives null when the directory is missing or is not a directory, and then
        // nothing is trimmed.
        val files = dir.listFiles() ?: return
        val count = files.size
        if (count > TRACE_FILE_COUNT) {
            // Sorting puts the earliest dates first, so take keeps exactly the excess entries to
            // delete.
            files
                .sortedWith(Comparator { file1, file2 -> compareByModified(file1, file2) })
                .take(count - TRACE_FILE_COUNT)
                .forEach {
                    // Recursive, so an entry that is a directory is removed with its contents.
                    it.deleteRecursively()
                }
        }
    }

    private fun compareByModified(file1: File, file2: File): Int {
        // Returns 1 when the first date is later and -1 otherwise, giving ascending order by date.
        return if (parseFileDate(file1) > parseFileDate(file2)) 1 else -1
    }

    /**
     * Every ".log" is stripped before parsing; a name that fails to parse yields 0, so it sorts as
     * oldest and is deleted first.
     */
    private fun parseFileDate(file: File): Long {
        return runCatching {
            val name = file.name.replace(".log", "")
            SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(name)!!.time
        }.getOrDefault(0L)
    }

    /**
     * Uses the current local date, so entries written after midnight go into a new file.
     */
    private fun getCurrentLogFileName(): String {
        val dateFile = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        return dateFile.format(Date()) + ".log"
    }

    /**
     * Locks the object, so concurrent IO coroutines cannot interleave text in a file; any IO error
     * is swallowed and that entry is dropped.
     */
    @Synchronized
    private fun appendToFile(log: String, file: File, timeMarker: Boolean) {
        runCatching {
            (file.parentFile?.exists() == false).takeIf { it }?.let {
                file.parentFile?.mkdirs()
            }
            if (file.exists().not()) {
                file.createNewFile()
            }
            // Entry layout is an optional timestamp line, the text, then a blank line separating
            // entries.
            val fileContent = StringBuilder().apply {
                if (timeMarker) {
                    val time = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss.SSS",
                        Locale.CHINA
                    ).format(Date())
                    appendLine(time)
                }
                appendLine(log)
                appendLine()
            }.toString()
            // Opens in append mode, and use closes the writer even if write throws.
            FileWriter(file, true).use { writer ->
                writer.write(fileContent)
            }
        }
    }

    fun checkTraceFile() {
        // Fire-and-forget: callers get no signal when trimming ends, and errors are swallowed.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    trimOldFiles(webDir)
                    trimOldFiles(codeDir)
                    trimOldFiles(loggerDir)
                }
            }
        }
    }

    @Synchronized
    fun writeCodeLog(text: String) {
        // The lock only covers launching; ordering between writes comes from appendToFile's lock,
        // not call order.
        GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                appendToFile(
                    log = text,
                    file = File(codeDir, getCurrentLogFileName()),
                    timeMarker = true
                )
            }
        }
    }

    @Synchronized
    fun writeLoggerLog(level: String, tag: String, msg: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Prefix looks like "<time> /<process> <level>/<tag>: ", so timeMarker stays false to
            // avoid a second timestamp.
            val outputTag = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA
            ).format(Date()) + " /${WPT.getCachedProcessName()} ${level}/${tag}: "
            appendToFile(
                log = "$outputTag${msg}",
                file = File(loggerDir, getCurrentLogFileName()),
                timeMarker = false
            )
        }
    }

    fun writeLoggerLog(level: String, tag: String, throwable: Throwable) {
        GlobalScope.launch(Dispatchers.IO) {
            val outputTag = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA
            ).format(Date()) + " /${WPT.getCachedProcessName()} ${level}/${tag}: "
            // Full stack trace text, appended straight after the prefix.
            val throwableString = Log.getStackTraceString(throwable)
            appendToFile(
                log = "$outputTag${throwableString}",
                file = File(loggerDir, getCurrentLogFileName()),
                timeMarker = false
            )
        }
    }

    fun writeLoggerLog(level: String, tag: String, message: String, throwable: Throwable) {
        GlobalScope.launch(Dispatchers.IO) {
            val outputTag = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA
            ).format(Date()) + " /${WPT.getCachedProcessName()} ${level}/${tag}: "
            val throwableString = Log.getStackTraceString(throwable)
            // The message sits on the prefix line and the stack trace starts on the next line.
            appendToFile(
                log = "${outputTag}${message}\n${throwableString}",
                file = File(loggerDir, getCurrentLogFileName()),
                timeMarker = false
            )
        }
    }

    fun writeWebLog(log: String) {
        GlobalScope.launch(Dispatchers.IO) {
            appendToFile(
                log = log,
                file = File(webDir, getCurrentLogFileName()),
                timeMarker = true
            )
        }
    }

    // Returns the trace folder itself when zipping fails
    suspend fun zipAllLogFile(logTag: String): File = withContext(Dispatchers.IO) {
        val fileList = mutableListOf<File>().apply {
            add(webDir)
            add(codeDir)
            add(loggerDir)
            add(CrashFileManager.crashDirectory)
        }
        // A millisecond stamp keeps repeated zips for the same logTag apart.
        val time = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(Date())
        val zipFileName = "TRACE-$logTag-$time.zip"
        // Same parent as the trace directories; the zip is written beside them.
        val folder = File(WPT.getAppContext().getExternalFilesDir(null), "wpt-trace")
        return@withContext runCatching {
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val zipFile = File(folder, zipFileName)
            ZipUtil.zipFiles(files = fileList, zipFile = zipFile)
        }.getOrDefault(folder)
    }
}
