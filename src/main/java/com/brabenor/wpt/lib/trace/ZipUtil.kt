/*
 * Builds one zip archive from a list of files and directories. zipFiles opens a single stream on
 * the target file and passes each listed item to addToZip with an empty path. addToZip adds a
 * directory as an entry whose name ends in the separator, then calls itself on each child with the
 * longer path; a file gets its own entry holding its bytes.
 */
package com.brabenor.wpt.lib.trace

import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtil {


    private fun addToZip(zos: ZipOutputStream, file: File, path: String) {
        if (file.isDirectory) {
            Log.e("TRACE","isDirectory")
            // 如果是目录，则递归添加目录中的文件和子目录
            val entryName = if (path.isEmpty()) file.name else "$path${File.separator}${file.name}"
            // The trailing separator marks the entry as a directory: with path "a" and folder "b",
            // the name is "a/b/".
            val entry = ZipEntry("$entryName${File.separator}")
            entry.time = file.lastModified()
            entry.size = file.length()
            zos.putNextEntry(entry)
            zos.closeEntry()
            // listFiles returns null when the directory can't be read, so it stays an empty entry.
            file.listFiles()?.forEach { child ->
                addToZip(zos, child, entryName)
            }
        } else if(file.length() > 1) {
            // Files of zero or one byte never reach this branch and get no entry.
            Log.e("TRACE","isFile")
            // 如果是文件，则将文件内容写入到zip文件中
            FileInputStream(file).use { fis ->
                BufferedInputStream(fis).use { bis ->
                    val entryName = "$path${File.separator}${file.name}"
                    val entry = ZipEntry(entryName)
                    entry.time = file.lastModified()
                    entry.size = file.length()
                    zos.putNextEntry(entry)
                    bis.copyTo(zos, 2048)
                    zos.closeEntry()
                }
            }
        }
    }

    fun zipFiles(files: MutableList<File>, zipFile: File): File {
        if (!zipFile.exists()) {
            zipFile.createNewFile()
        }
        // use closes the stream even when adding a file throws, and closing finishes the archive.
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { zos ->
            files.forEach { file ->
                addToZip(zos, file, "")
            }
        }
        return zipFile
    }
}
