/*
 * Narrows CameraX's camera list to back-facing cameras whose id is "5". Along the way it logs the
 * 16:9 YUV output sizes and the minimum focus distance of every back camera. CameraInfoInternal
 * supplies lens facing and id. The camera2 CameraManager, when context is set, supplies
 * characteristics that are used only for the logs.
 */
package com.beldevik.aiscanbase.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Log
import androidx.camera.core.CameraFilter
import androidx.camera.core.CameraInfo
import androidx.camera.core.impl.CameraInfoInternal

class CustomCameraFilter : CameraFilter {
    private lateinit var context: Context
    /**
     * Returns a new list, which is empty if no back camera has id "5". Cameras whose info is not
     * CameraInfoInternal are dropped.
     */
    override fun filter(cameraInfos: MutableList<CameraInfo>): MutableList<CameraInfo> {
        var list: MutableList<CameraInfo> = ArrayList()
        // context is lateinit; if it was not assigned before CameraX calls filter, no CameraManager is used.
        val cameraManager = if (::context.isInitialized) context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager else null
        cameraInfos.forEach {
            val lensFacing = (it as? CameraInfoInternal)?.lensFacing
            val cameraId = (it as? CameraInfoInternal)?.cameraId
            if (cameraId != null && lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                val cameraCharacteristic = cameraManager?.getCameraCharacteristics(cameraId)
                cameraCharacteristic?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)?.apply {
                    getOutputSizes(ImageFormat.YUV_420_888).iterator().forEach { size ->
                        if (size.width * 1F / size.height == 16f / 9) {
                            Log.e("tag", "16:9 = $size, cameraId = $cameraId")
                        }
                    }
                }
                Log.e("tag", "后置摄像头信息-----> cameraId = $cameraId minFocusDistance = ${cameraCharacteristic?.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE)}")
                // Selection depends only on the id, so the characteristics read above never affect
                // which camera is kept.
                if (cameraId == "5") {
                    list.add(it)
                }
            }
        }
        return list
    }


}
