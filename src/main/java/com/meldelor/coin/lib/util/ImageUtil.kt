/*
 * Compresses a bitmap to JPEG, PNG or WEBP at quality 100 through one private save, creating
 * parent folders first. It can also register the file with the media scanner; the WEBP variant
 * never does.
 */
package com.meldelor.coin.lib.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import java.io.File
import java.io.FileOutputStream

/**
 * Writes bitmaps to files. Each save returns the written path, or null when nothing was written.
 */
object ImageUtil {

    @JvmStatic
    fun saveJpeg(context: Context?, bitmap: Bitmap?, filePath: String, scanToGallery: Boolean): String? =
        save(context, bitmap, filePath, Bitmap.CompressFormat.JPEG, scanToGallery)

    @JvmStatic
    fun savePng(context: Context?, bitmap: Bitmap?, filePath: String, scanToGallery: Boolean): String? =
        save(context, bitmap, filePath, Bitmap.CompressFormat.PNG, scanToGallery)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun saveWebp(context: Context?, bitmap: Bitmap?, filePath: String): String? =
        save(context, bitmap, filePath, Bitmap.CompressFormat.WEBP, false)

    /** With [scanToGallery] the file is handed to the media scanner so galleries list it. */
    private fun save(
        context: Context?,
        bitmap: Bitmap?,
        filePath: String,
        format: Bitmap.CompressFormat,
        scanToGallery: Boolean
    ): String? {
        // A null or recycled bitmap returns null before any file is touched.
        if (bitmap == null || bitmap.isRecycled) return null
        return try {
            val file = File(filePath)
            file.parentFile?.mkdirs()
            // use closes the stream even when compress throws, and an existing file at the path is
            // overwritten. PNG is lossless, so the quality argument has no effect on it.
            val written = FileOutputStream(file).use { bitmap.compress(format, 100, it) }
            if (!written) return null
            if (scanToGallery && context != null) {
                // The scan is asynchronous with no callback, so the path is returned before the
                // scan finishes.
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
            }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
