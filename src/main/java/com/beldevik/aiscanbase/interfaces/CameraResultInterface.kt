package com.beldevik.aiscanbase.interfaces

import android.graphics.Bitmap
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bean.ScreenBoxBean

/**
 * Box lists hold the detected boxes and may be null; the captured bitmap may be null.
 */
interface CameraResultInterface {
    fun onStatusChanged(status: Int)

    fun onCaptured(boxes: ArrayList<DetectBoxInfoBean>?,bitmap: Bitmap?)

    fun getScreenBox(boxes: ArrayList<DetectBoxInfoBean>?): ScreenBoxBean
}
