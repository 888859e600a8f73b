/*
 * Returns fixed subdirectories under the app's external files directory for the blur, box and
 * object-detection models. Each getter creates the directory and its parents when missing. It
 * returns the File either way, without checking whether creation worked.
 */
package com.beldevik.aiscanbase.utils

import android.content.Context
import java.io.File

/**
 * 文件工具类
 */
object AiFileUtil {


    fun getBlurDir(context: Context): File {
        val saveDir = File(context.getExternalFilesDir(null), "beldeVik/blurCurrency")
        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }
        return saveDir
    }

    fun getBoxDir(context: Context): File {
        val saveDir = File(context.getExternalFilesDir(null), "beldeVik/boxCurrency")
        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }
        return saveDir
    }

    fun getObjectDetectDir(context: Context): File {
        val saveDir = File(context.getExternalFilesDir(null), "beldeVik/objectDetect")
        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }
        return saveDir
    }

}
