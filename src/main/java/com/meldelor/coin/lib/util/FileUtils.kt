/*
 * Deletes one file by path.
 */
package com.meldelor.coin.lib.util

import java.io.File

object FileUtils {

    /** Deletes the file at [path]; true when it is gone afterwards (or never existed). */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        // A null or empty path gives false without touching the file system.
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return !file.exists() || file.delete()
    }
}
