/*
 * Fetches a Google Drive file into the activity's external cache on the IO dispatcher and returns
 * the saved File, or the thrown exception, as a Result. Native Google Workspace files are exported
 * to an Office format, or to PDF for unlisted workspace types. Other files are streamed as they
 * are. Both paths end in saveToCache, which rejects names that resolve outside the cache
 * directory.
 */
package com.meldelor.coin.lib.google.login.sheets

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.google.api.services.drive.Drive
import com.meldelor.coin.lib.google.login.bean.SheetsItemFileBean
import com.meldelor.coin.lib.logger.WPTLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.io.copyTo
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoogleDriveFileExporter(
    private val activity: AppCompatActivity,
    private val driveService: Drive
) {

    /** 下载或导出文件 */
    suspend fun exportToFile(bean: SheetsItemFileBean): Result<File?> = withContext(Dispatchers.IO) {
        try {
            // Google-native files have no binary content to download, so they go through the
            // export endpoint. A null mimeType takes the plain download path.
            val file = if (bean.mimeType?.startsWith("application/vnd.google-apps.") == true) {
                exportGoogleDoc(bean)
            } else {
                downloadBlob(bean)
            }
            Result.success(file)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /** 普通文件 */
    private fun downloadBlob(bean: SheetsItemFileBean): File {
        val inputStream: InputStream = driveService.files().get(bean.id).executeMediaAsInputStream()
        WPTLogger.error("tag","从google云盘拿到的数据 = ${bean.name}")
        val extension = resolveExtension(bean.name, bean.mimeType)
        // A non-empty name is kept unchanged. With an empty name, resolveExtension finds no dot
        // and maps the mimeType, so text/csv gives downloaded_file.csv.
        return if (ObjectUtils.isNotEmpty(bean.name)) {
            saveToCache(inputStream, bean.name)
        } else {
            // 自动加后缀
            saveToCache(inputStream,"downloaded_file.$extension")
        }
    }

    /** Google Sheets / Docs / Slides 导出 */
    private fun exportGoogleDoc(bean: SheetsItemFileBean): File {
        val (exportMime, ext) = when (bean.mimeType) {
            "application/vnd.google-apps.spreadsheet" ->
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to "xlsx"
            "application/vnd.google-apps.document" ->
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to "docx"
            "application/vnd.google-apps.presentation" ->
                "application/vnd.openxmlformats-officedocument.presentationml.presentation" to "pptx"
            else -> "application/pdf" to "pdf"
        }
        val inputStream = driveService.files().export(bean.id, exportMime).executeMediaAsInputStream()
        // The extension is always appended, so a spreadsheet named Budget is saved as Budget.xlsx.
        val fileName = if (bean.name.isNotBlank()) bean.name + "." + ext else "exported_file.$ext"
        return saveToCache(inputStream, fileName)
    }

    /** 根据文件名或 mimeType 判断后缀 */
    private fun resolveExtension(name: String, mimeType: String?): String {
        val dotIndex = name.lastIndexOf('.')
        // The dot must be neither first nor last: report.CSV gives csv, while .bashrc and data.
        // fall back to the mimeType mapping.
        if (dotIndex > 0 && dotIndex < name.length - 1) {
            return name.substring(dotIndex + 1).lowercase()
        }
        return when (mimeType?.lowercase()) {
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> "xlsx"
            "text/csv" -> "csv"
            "text/tab-separated-values" -> "tsv"
            "application/vnd.ms-excel" -> "xls"
            else -> "bin"
        }
    }

    /** 保存到缓存文件夹 */
    private fun saveToCache(inputStream: InputStream, name: String): File {
        val cacheDir = activity.externalCacheDir
        val file = File(cacheDir, name)
        val basePath = (cacheDir ?: File("")).canonicalPath
        // Canonical paths resolve any .. segments, so a name like ../x is rejected. The trailing
        // separator also stops a sibling folder that shares the prefix from passing. If
        // externalCacheDir is null, both sides resolve against the working directory.
        if (!file.canonicalPath.startsWith(basePath + File.separator)) {
            inputStream.close()
            throw IOException("Invalid file name: $name")
        }
        FileOutputStream(file).use { inputStream.copyTo(it) }
        inputStream.close()
        return file
    }
}
