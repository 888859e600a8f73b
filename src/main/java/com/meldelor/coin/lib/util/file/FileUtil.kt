/*
 * Builds and creates storage directories for the app and names temporary image files inside them.
 * Each directory helper appends an optional subfolder to a base path, calls mkdirs when the folder
 * is missing, and returns the path string. The object's properties call these helpers once, when
 * FileUtil is first used, while the file factories call them on every call. The remaining helpers
 * read file size, MIME type and image bounds, catching errors and returning 0, a generic type or
 * null instead.
 */
package com.meldelor.coin.lib.util.file

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.FileUtils
import com.meldelor.coin.lib.util.ContextHolder
import java.io.File
import java.io.FileInputStream
import java.util.UUID

object FileUtil {

    /**
     * The name is the UUID's 32 hex digits without dashes followed by the current millisecond
     * time; only the path is built, and the file itself is not created.
     */
    fun createTempBatchFile(): File {
        val name =  (UUID.randomUUID()).toString().replace("-", "") + System.currentTimeMillis() + ".jpg"
        // This is the same folder that deleteTempBatchFiles empties.
        val dirPath = getExternalFilesSubDir(ContextHolder.get(), "tempBatchTask")
        return File(dirPath, name)
    }

    fun createRecognizeFile(): File {
        val name =  (UUID.randomUUID()).toString().replace("-", "") + System.currentTimeMillis() + ".jpg"
        // This file lives in the external cache, which deleteTempBatchFiles does not clear.
        val dirPath = getExternalCacheSubDir(ContextHolder.get(),"tempRecognize")
        return File(dirPath, name)
    }

    fun deleteTempBatchFiles() {
        // Any exception, such as a missing storage directory, is swallowed, so callers get no
        // result; the deletion outcome is only logged.
        kotlin.runCatching {
            val delete = FileUtils.deleteFilesInDir(getExternalFilesSubDir(ContextHolder.get(), "tempBatchTask"))
            Log.e("tag", "删除所有匹配导入的临时文件，结果 $delete")
        }
    }

    fun getFileUri(context: Context, file: File?): Uri? {
        file ?: return null
        // The authority is the package name plus ".fileProvider" and must match a FileProvider
        // declared in the manifest; getUriForFile throws when the file lies outside that
        // provider's configured paths.
        return FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
    }


    /**
     * These properties initialise in order on first access to FileUtil, each one creating its
     * directory, so ContextHolder must already hold a context by then.
     */
    val coinVideoDir = getDownloadsSubDir("coinVideo")

    private val musicDir = getDocumentsSubDir(ContextHolder.get(), "wpt/music")

    val imageDir = getPicturesSubDir("wpt/image")

    private val ignoreImageDir = getPicturesSubDir("wpt/ignore_img")

    private val cameraDir = getDcimSubDir(ContextHolder.get(), "Camera")
    private val resourceDir = getCacheSubDir(ContextHolder.get(), "wptResource")
    val tempDir = getExternalCacheSubDir(ContextHolder.get(), "temp")
    private val txCacheDir = getExternalCacheSubDir(ContextHolder.get(), "txcache")

    /**
     * 获取内部存储的app缓存的子目录 /data/data/[包名]/cache
     * @param subDir 子目录，若传null，则子目录为空字符串
     * @return 获得的目录路径
     */
    fun getCacheSubDir(context: Context, subDir: String?): String {
        val builder = StringBuilder()
        // With subDir "img" the result is the cache path plus "/img/", with a trailing separator;
        // with null the bare cache path is returned.
        builder.append(context.cacheDir?.absolutePath ?: "")
        if (null != subDir) {
            builder.append(File.separator)
            builder.append(subDir)
            builder.append(File.separator)
        }
        val file = File(builder.toString())
        // The result of mkdirs is ignored, so the path is returned even if the directory could not
        // be created.
        if (!file.exists()) {
            file.mkdirs()
        }
        return builder.toString()
    }

    /**
     * 获取外部存储(sd卡)的app缓存的子目录 /storage/emulated/0/Android/data/[包名]/cache
     * @param subDir 子目录，若传null，则子目录为空字符串
     * @return 获得的目录路径
     */
    fun getExternalCacheSubDir(context: Context, subDir: String?): String {
        val builder = StringBuilder()
        // When no external cache is available the base is empty, so subDir "temp" yields just
        // "/temp/".
        builder.append(context.externalCacheDir?.absolutePath ?: "")
        if (null != subDir) {
            builder.append(File.separator)
            builder.append(subDir)
            builder.append(File.separator)
        }
        val file = File(builder.toString())
        if (!file.exists()) {
            file.mkdirs()
        }
        return builder.toString()
    }

    /**
     * 获取外部存储 /storage/emulated/0/Android/data/[包名]/files/[subDir](子目录)
     * @param subDir 子目录，若传null，则子目录为空字符串
     * @return 获得的目录路径
     */
    fun getExternalFilesSubDir(context: Context, subDir: String? = null): String {
        // Unlike the other helpers, this path comes straight from getExternalFilesDir and has no
        // trailing separator, so callers join it with File(dir, name).
        val builder = context.getExternalFilesDir(subDir)?.absolutePath
        val file = File(builder.toString())
        if (!file.exists()) {
            file.mkdirs()
        }
        return builder.toString()
    }

    /**
     * 获取外部存储(sd卡)的app缓存的子目录 /storage/emulated/0/DCIM/[subDir]
     * @param subDir 子目录，若传null，则子目录为空字符串
     * @return 获得的目录路径
     */
    fun getDcimSubDir(context: Context, subDir: String?): String {
        val builder = StringBuilder()
        // Builds a public path under the shared storage root, for example root + "/DCIM/Camera/"
        // for subDir "Camera".
        builder.append(Environment.getExternalStorageDirectory().absolutePath)
        builder.append(File.separator)
        builder.append(Environment.DIRECTORY_DCIM)
        if (null != subDir) {
            builder.append(File.separator)
            builder.append(subDir)
            builder.append(File.separator)
        }
        val file = File(builder.toString())
        if (!file.exists()) {
            file.mkdirs()
        }
        return builder.toString()
    }

    /**
     * 获取外部存储(sd卡)的app缓存的子目录 /storage/emulated/0/Documents/[subDir]
     * @param subDir 子目录，若传null，则子目录为空字符串
     * @return 获得的目录路径
     */
    fun getDocumentsSubDir(context: Context, subDir: String?): String {
        val builder = StringBuilder()
        builder.append(Environment.getExternalStorageDirectory().absolutePath)
        builder.append(File.separator)
        builder.append(Environment.DIRECTORY_DOCUMENTS)
        if (null != subDir) {
            builder.append(File.separator)
            builder.append(subDir)
            builder.append(File.separator)
        }
        val file = File(builder.toString())
        if (!file.exists()) {
            file.mkdirs()
        }
        return builder.toString()
    }

    fun getDownloadsSubDir(subDir: String?): String {
        val builder = StringBuilder()
        builder.append(Environment.getExternalStorageDirectory().absolutePath)
        builder.append(File.separator)
        builder.append(Environment.DIRECTORY_DOWNLOADS)
        if (null != subDir) {
            builder.append(File.separator)
            builder.append(subDir)
            builder.append(File.separator)
        }
        val file = File(builder.toString())
        if (!file.exists()) {
            file.mkdirs()
        }
        return builder.toString()
    }

    fun getPicturesSubDir(subDir: String?): String {
        val builder = StringBuilder()
        builder.append(Environment.getExternalStorageDirectory().absolutePath)
        builder.append(File.separator)
        builder.append(Environment.DIRECTORY_PICTURES)
        if (null != subDir) {
            builder.append(File.separator)
            builder.append(subDir)
            builder.append(File.separator)
        }
        val file = File(builder.toString())
        if (!file.exists()) {
            file.mkdirs()
        }
        return builder.toString()
    }


    fun getFileSizeKb(filePath: String?): Long {
        if (filePath == null) {
            return 0
        }
        try {
            val file = File(filePath)
            // Integer division truncates, so a 1,536-byte file gives 1; a missing file has length
            // 0 and also gives 0.
            return file.length() / 1024
        } catch (throwable: Throwable) {
            // Rethrowing inside runCatching is caught again, so every failure ends at return 0.
            kotlin.runCatching {
                throw throwable
            }
        }
        return 0
    }

    /**
     * 获得文件的mime-type
     */
    fun getMimeType(file: File): String {
        return try {
            // For "photo.jpg" the extension "jpg" maps to "image/jpeg"; an unknown or missing
            // extension falls back to "application/octet-stream".
            val fileExtensionFromUrl: String? = MimeTypeMap.getFileExtensionFromUrl(file.path)
            var mimeType = "application/octet-stream"
            if (fileExtensionFromUrl != null) {
                mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(fileExtensionFromUrl) ?: "application/octet-stream"
            }
            mimeType
        } catch (throwable: Throwable) {
            kotlin.runCatching {
                throw throwable
            }
            "application/octet-stream"
        }
    }

    fun getImageSize(filePath: String?): IntArray? {
        if (filePath.isNullOrEmpty()) return null
        val file = File(filePath)
        if (!file.exists()) return null

        val options = BitmapFactory.Options()
        // Only the header is parsed, so no pixel memory is allocated; width and height land in
        // options rather than in a returned bitmap.
        options.inJustDecodeBounds = true
        try {
            FileInputStream(file).use { fileInputStream ->
                BitmapFactory.decodeStream(
                    fileInputStream,
                    null,
                    options
                )
            }
        } catch (e: Exception) {
            return null
        }
        val outWidth = options.outWidth
        val outHeight = options.outHeight
        // BitmapFactory leaves -1 in these fields when the stream cannot be decoded as an image.
        if (outWidth == -1 || outHeight == -1) {
            return null
        }
        // The result is [width, height] in pixels.
        return intArrayOf(outWidth, outHeight)
    }
}
