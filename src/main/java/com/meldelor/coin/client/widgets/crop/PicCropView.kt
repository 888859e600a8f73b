/*
 * Common contract of the crop views; prepare and setCropRect default to doing nothing, so
 * implementers may leave them out.
 */
package com.meldelor.coin.client.widgets.crop

import android.graphics.Rect
import android.net.Uri

interface PicCropView {
    fun prepare() {

    }

    fun setImage(inputUri: Uri, modeType: Int)

    fun crop()

    fun setCropRect(rect: Rect) {

    }

    fun reset()

    fun setOnRecognitionListener(onRecognitionListener: OnCropListener)
}
