/*
 * Saves images to the device's image directory after asking for external storage permission, in
 * three ways: the images named by a list of strings, a single bitmap, or images from paths with a
 * watermark drawn on them. Each public entry point returns at once on a null activity; otherwise
 * it hands WPTPermission one callback for granted and one for denied. Granted callbacks show a
 * saving toast, do the work on the IO dispatcher in the shared scope, then switch to Main for a
 * success toast. Denied callbacks show a failure toast.
 */
package com.meldelor.coin.lib.base.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.lib.base.R
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.bitmap.BitmapUtils
import com.meldelor.coin.lib.util.file.SaveImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AddWaterSaveImgUtil {

    /**
     * One scope for every save; nothing in this object cancels it, so each launched job runs to
     * its end and holds its activity until then.
     */
    private val scope = MainScope()

    /**
     * 保存原图
     */
    fun saveOriginImg(activity: AppCompatActivity?, list: List<String>?) {
        if (activity == null) return
        WPTPermission.requestExternalStoragePermission(activity, { grantedPermissions ->
            onSaveOriginPermissionGranted(activity, list, grantedPermissions)
        }, { deniedPermissions ->
            onSaveOriginPermissionDenied(activity, deniedPermissions)
        })
    }

    /**
     * 保存Bitmap
     */
    fun saveBitmap(activity: AppCompatActivity?, bitmap: Bitmap?, isShowToast: Boolean) {
        if (activity == null) return
        WPTPermission.requestExternalStoragePermission(activity, { grantedPermissions ->
            onSaveBitmapPermissionGranted(activity, bitmap, isShowToast, grantedPermissions)
        }, { deniedPermissions ->
            onSaveBitmapPermissionDenied(activity, deniedPermissions)
        })
    }

    /**
     * 加水印保存
     */
    fun addWaterSaveImg(activity: AppCompatActivity?, list: List<String>?) {
        if (activity == null) return
        WPTPermission.requestExternalStoragePermission(activity, { grantedPermissions ->
            onAddWaterPermissionGranted(activity, list, grantedPermissions)
        }, { deniedPermissions ->
            onAddWaterPermissionDenied(activity, deniedPermissions)
        })
    }

    private fun onSaveOriginPermissionGranted(
        activity: AppCompatActivity,
        list: List<String>?,
        grantedPermissions: List<String>
    ) {
        FancyToast.show(activity, ContextHolder.application.getString(R.string.Saving))
        scope.launch(Dispatchers.IO) {
            // Any exception from a save, including one rethrown by await, is caught here and its
            // result discarded, so a failed run ends without the success toast.
            runCatching {
                // coroutineScope waits for every async child, so with three entries the three
                // saves run at once and the toast waits for all of them. If one fails, the others
                // are cancelled. A null or empty list skips straight to the success toast.
                coroutineScope { list?.map {
                    async {
                        SaveImageUtil.saveUrlImage(activity, it, true)
                    }
                }?.map { it.await() } }
                // Toasts touch the UI, so the success message is posted from the Main dispatcher
                // rather than IO.
                withContext(Dispatchers.Main) {
                    FancyToast.show(
                        activity,
                        ContextHolder.application.getString(R.string.Save_Successful)
                    )
                }
            }
        }
    }

    private fun onSaveOriginPermissionDenied(
        activity: AppCompatActivity,
        deniedPermissions: List<String>
    ) {
        // The denied list is not read; any denial gives the same failure toast.
        FancyToast.show(activity, activity.getString(R.string.Save_Failed))
    }

    private fun onSaveBitmapPermissionGranted(
        activity: AppCompatActivity,
        bitmap: Bitmap?,
        isShowToast: Boolean,
        grantedPermissions: List<String>
    ) {
        FancyToast.show(activity, ContextHolder.application.getString(R.string.Saving))
        scope.launch(Dispatchers.IO) {
            runCatching {
                // The success toast below is shown whatever isShowToast is; the flag only goes on
                // to SaveImageUtil.
                SaveImageUtil.saveBitmapToImageDir(activity, bitmap, isShowToast)
                withContext(Dispatchers.Main) {
                    FancyToast.show(
                        activity,
                        ContextHolder.application.getString(R.string.Save_Successful)
                    )
                }
            }
        }
    }

    private fun onSaveBitmapPermissionDenied(
        activity: AppCompatActivity,
        deniedPermissions: List<String>
    ) {
        // Same failure message as the other denied callbacks, taken from the activity's own
        // resources.
        FancyToast.show(activity, activity.getString(R.string.Save_Failed))
    }

    private fun onAddWaterPermissionGranted(
        activity: AppCompatActivity,
        list: List<String>?,
        grantedPermissions: List<String>
    ) {
        FancyToast.show(activity, ContextHolder.application.getString(R.string.Saving))
        scope.launch(Dispatchers.IO) {
            runCatching {
                // The watermark is decoded once and shared by every task below. If decoding gives
                // null, the !! in each task throws, and runCatching swallows it.
                val waterImg =
                    BitmapFactory.decodeResource(activity.resources, R.drawable.ic_water_seal)
                coroutineScope { list?.map {
                    async {
                        // Each path yields its own watermarked bitmap, which is saved with the
                        // flag fixed to true.
                        val bitmap = BitmapUtils.addWatermarkFromPath(activity, it, waterImg!!)
                        SaveImageUtil.saveBitmapToImageDir(activity, bitmap, true)
                    }
                }?.map { it.await() } }
                withContext(Dispatchers.Main) {
                    FancyToast.show(
                        activity,
                        ContextHolder.application.getString(R.string.Save_Successful)
                    )
                }
            }
        }
    }

    private fun onAddWaterPermissionDenied(
        activity: AppCompatActivity,
        deniedPermissions: List<String>
    ) {
        // Denial of the watermark save ends here with no work launched.
        FancyToast.show(activity, activity.getString(R.string.Save_Failed))
    }
}
