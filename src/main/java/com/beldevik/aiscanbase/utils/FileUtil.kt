/*
 * Resolves named directories under the app's external files area.
 */
package com.beldevik.aiscanbase.utils

import android.content.Context
import java.io.File

/**
 * 文件目录工具
 */
object FileUtil {

    /**
     * A sub directory of the app-specific external files directory, created if missing; e.g.
     * "takecoin" gives .../files/beldeVik/takecoin.
     */
    @JvmStatic
    fun getDirectory(context: Context, name: String): File {
        // getExternalFilesDir may return null when storage is unavailable; the File then resolves
        // as a relative path.
        val dir = File(context.getExternalFilesDir(null), "beldeVik/$name")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
