/*
 * Saves bitmaps and downloaded images as uniquely named files and returns their paths. Public
 * saves go to FileUtil.imageDir, and the permission-guarded save writes only after storage
 * permission is granted. Temporary saves go to FileUtil.tempDir. The actual encoding is delegated
 * to ImageUtil according to the chosen format.
 */
package com.meldelor.coin.lib.util.file

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.util.ImageUtil
import java.util.UUID

object SaveImageUtil {

    fun saveBitmap(context: Context?, bitmap: Bitmap?, isPng: Boolean = false, successCallback: (String) -> Unit, errorCallback: () -> Unit = {}) {
        // A null bitmap returns before any permission request, so neither callback runs.
        if (bitmap == null) return
        WPTPermission.requestExternalStoragePermission(context, {
            successCallback(saveBitmapToImageDir(context, bitmap, isPng))
        }, {
            errorCallback()
        })
    }

    fun saveBitmapToImageDir(context: Context?, bitmap: Bitmap?, isPng: Boolean): String {
        val fileName = (UUID.randomUUID()).toString().replace("-", "") + System.currentTimeMillis() + ".png"
        val filePath = FileUtil.imageDir + "/" + fileName
        if (isPng)
            // This differs from saveBitmapToTempDir only in the target directory and the final
            // ImageUtil argument.
            ImageUtil.savePng(context, bitmap, filePath, true)
        else ImageUtil.saveJpeg(context, bitmap, filePath, true)
        return filePath
    }

    fun saveUrlImage(context: Context?, imageUrl: String?, isPng: Boolean): String {
        context ?: return ""
        imageUrl ?: return ""
        // submit().get() blocks until Glide finishes loading and rethrows load failures, so this
        // must run off the main thread.
        val bitmap = Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .submit()
            .get()
        return saveBitmapToImageDir(context, bitmap, isPng)
    }

    fun saveBitmapToTempDir(context: Context?, bitmap: Bitmap?, isPng: Boolean = false): String? {
        if (bitmap == null) return null
        val name = (UUID.randomUUID()).toString().replace("-", "") + System.currentTimeMillis() + ".png"
        val filePath = FileUtil.tempDir + "/" + name
        if (isPng)
            ImageUtil.savePng(context, bitmap, filePath, false)
        else ImageUtil.saveJpeg(context, bitmap, filePath, false)
        return filePath
    }

    fun saveWebpToTempDir(context: Context?, bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        val name = (UUID.randomUUID()).toString().replace("-", "") + System.currentTimeMillis() + ".webp"
        val filePath = FileUtil.tempDir + "/" + name
        // This returns ImageUtil.saveWebp's result rather than filePath.
        return ImageUtil.saveWebp(context, bitmap, filePath)
    }
}
