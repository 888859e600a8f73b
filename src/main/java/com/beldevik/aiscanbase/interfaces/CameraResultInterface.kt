package com.beldevik.aiscanbase.interfaces

import android.graphics.Bitmap
import com.beldevik.aiscanbase.bean.ScreenBoxBean

/**
 * Box lists are untyped, and the captured bitmap may be null.
 */
interface CameraResultInterface {
    fun onStatusChanged(status: Int)

    fun onCaptured(boxes: ArrayList<*>,bitmap: Bitmap?)

    fun getScreenBox(boxes: ArrayList<*>): ScreenBoxBean?
}
