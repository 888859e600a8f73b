package com.meldelor.coin.client.helper.listener

import android.graphics.Bitmap
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean

interface OnRecognitionListener {

    fun collectionUri(): String?
    fun collectionName(): String?
    fun onRecognized()
    fun onFocus(x: Float, y: Float)
    fun isAutoCollect(): Boolean
    /**
     * Null means the implementer reports no zoom ratio.
     */
    fun currentZoomRatio(): Float?
    fun onDetectBitmap(bitmap: Bitmap, bean: DetectBoxInfoBean?) {}
    fun onDetectBox(bean: DetectBoxInfoBean?) {}
    /**
     * Defaults let implementers skip detection callbacks; recognition runs uninterrupted and
     * without auto mode unless overridden.
     */
    fun interceptRecognition(): Boolean = false
    fun isAutoMode(): Boolean = false
}
