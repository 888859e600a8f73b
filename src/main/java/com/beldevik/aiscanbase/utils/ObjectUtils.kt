/*
 * Shared checks for the scan code: emptiness of common values, whether a path exists, and whether
 * the screen is in a non-landscape orientation.
 */
package com.beldevik.aiscanbase.utils

import android.content.Context
import android.content.res.Configuration
import java.io.File

/**
 * 对象判空等工具
 */
object ObjectUtils {

    /**
     * Null, an empty CharSequence, collection, map or array count as empty; any other object does
     * not.
     */
    @JvmStatic
    fun isEmpty(obj: Any?): Boolean {
        // Primitive arrays such as IntArray are not Array<*>, so even an empty one falls to else
        // and counts as not empty.
        return when (obj) {
            null -> true
            is CharSequence -> obj.isEmpty()
            is Collection<*> -> obj.isEmpty()
            is Map<*, *> -> obj.isEmpty()
            is Array<*> -> obj.isEmpty()
            else -> false
        }
    }

    @JvmStatic
    fun isNotEmpty(obj: Any?): Boolean {
        return !isEmpty(obj)
    }

    /**
     * True only for a non-blank path naming an existing file or directory.
     */
    @JvmStatic
    fun isFileExists(filePath: String?): Boolean {
        if (filePath.isNullOrBlank()) {
            return false
        }
        return File(filePath).exists()
    }

    /**
     * In portrait the preview letterboxes a wide frame above and below, so boxes are shifted down
     * by half the unused height; in landscape they are not.
     */
    @JvmStatic
    fun shouldCenterVertically(context: Context): Boolean {
        // Undefined and square orientations are not landscape either, so they also return true.
        return context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
    }
}
