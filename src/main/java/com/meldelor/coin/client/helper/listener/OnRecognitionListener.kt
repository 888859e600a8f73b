package com.meldelor.coin.client.helper.listener

import android.graphics.Bitmap
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean

interface OnRecognitionListener {

    fun getRecognitionMode(): String
    fun getRecognitionSource(): String
    fun onRecognitionStart()
    fun onTouchMove(event: Float, rawX: Float)
    fun isRecognitionEnabled(): Boolean
    /**
     * Null means the implementer reports no zoom ratio.
     */
    fun getZoomRatio(): Float?
    fun onDetectResult(orgBitmap: Bitmap, baseBox: DetectBoxInfoBean?) {}
    fun onDetectBox(baseBox: DetectBoxInfoBean?) {}
    /**
     * Defaults let implementers skip detection callbacks; detection runs unpaused and without auto
     * capture unless overridden.
     */
    fun isDetectPaused(): Boolean = false
    fun isAutoCapture(): Boolean = false
}
