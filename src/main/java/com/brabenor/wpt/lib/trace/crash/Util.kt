/*
 * Reports the free space and the total space, in bytes, of the volume holding the app's external
 * files directory. Both queries return 0 when the context is null or external storage is not
 * mounted. They return -2 when reading the volume's statistics throws.
 */
package com.brabenor.wpt.lib.trace.crash

import android.content.Context
import android.os.Environment
import android.os.StatFs

object Util {

    /**
     * Any exception while reading the storage state counts as not mounted, so callers get 0
     * instead of a crash.
     */
    private fun isExternalStorageMounted(): Boolean {
        try {
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                return true
            }
            return false
        } catch (e: Throwable) {
            e.printStackTrace()
            return false
        }

    }

    fun getAvailableSize(context: Context?): Long {
        if (context == null) {
            return 0L
        }

        var size = 0L

        if ( isExternalStorageMounted()) {
            try {

                val path = context.getExternalFilesDir(null)
                val statFs = StatFs(path?.path)
                // Free bytes are the available blocks times the block size. For example, 1000
                // blocks × 4096 bytes gives 4,096,000.
                size = statFs.availableBlocksLong * statFs.blockSizeLong

            } catch (e: Throwable) {
                e.printStackTrace()
                // -2 separates a failed query from the 0 returned for an unmounted volume.
                size = -2
            }

        }

        return size
    }

    fun getTotalSize(context: Context?): Long {
        if (context == null) {
            return 0L
        }

        var size = 0L

        if (isExternalStorageMounted()) {
            try {

                val path = context.getExternalFilesDir(null)
                val statFs = StatFs(path?.path)
                // Counts all blocks, free and used, so this is the volume's capacity.
                size = statFs.blockCountLong * statFs.blockSizeLong

            } catch (e: Throwable) {
                e.printStackTrace()
                size = -2
            }

        }

        return size
    }

}
