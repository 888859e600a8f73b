/*
 * Copies an asset, or an existing file, to a target file by streaming it in 1024-byte chunks and
 * replacing any file already there. Both methods open the source before touching the target. A
 * missing source therefore throws before the old target is deleted.
 */
package com.beldevik.aiscanbase.utils

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 资源与文件拷贝工具
 */
object BeldeVikUtils {
    @Throws(IOException::class)
    fun copyAssetToFile(context: Context, assetFileName: String, targetDirectory: File): File {
        val inputStream:InputStream = context.assets.open(assetFileName)
        val targetFile = File(targetDirectory, assetFileName)


        // If deleting the old target fails, the copy is skipped and the old file is returned
        // unchanged.
        if (targetFile.exists()) {
            targetFile.delete()
        }
        if (!targetFile.exists()) {
            val outputStream = FileOutputStream(targetFile)
            val buffer = ByteArray(1024)
            var length: Int
            // A read or write error is printed rather than thrown, and the possibly partial target
            // is still returned.
            try {
                while ((inputStream.read(buffer).also { length = it }) != -1) {
                    outputStream.write(buffer, 0, length)
                }
                outputStream.close()
                inputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return targetFile
    }

    @Throws(FileNotFoundException::class)
    fun copyFile(originalFile: File, outputFile: File): File {
        val inputStream = FileInputStream(originalFile)
        if (outputFile.exists()) {
            outputFile.delete()
        }
        if (!outputFile.exists()) {
            val outputStream = FileOutputStream(outputFile)
            val buffer = ByteArray(1024)
            var length: Int
            try {
                while ((inputStream.read(buffer).also { length = it }) != -1) {
                    outputStream.write(buffer, 0, length)
                }
                outputStream.close()
                inputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return outputFile
    }
}
