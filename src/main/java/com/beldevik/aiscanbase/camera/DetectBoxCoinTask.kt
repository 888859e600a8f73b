package com.beldevik.aiscanbase.camera

import android.graphics.Bitmap
import com.beldevik.aiscanbase.bean.BoxClassType
import com.beldevik.aiscanbase.tflite.DetectManager

/**
 * Wraps one class detection pass on a bitmap; the callback receives the box class, which may be null.
 */
internal class DetectBoxCoinTask(
    private val bitmap: Bitmap,
    private val callback: (BoxClassType?) -> Unit
) {
    suspend fun run() {
        DetectManager.detectClasses(bitmap, callback)
    }
}
