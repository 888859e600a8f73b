package com.meldelor.coin.client.util.tflite.camera

import android.graphics.Bitmap
import com.beldevik.aiscanbase.tflite.DetectManager

internal fun TfliteCameraXAnalysis.detectBoxCoin(
    it: Bitmap,
    onDetectResult: (box: Any?) -> Unit
) {
    // Forwards to DetectManager. Timing and thread of onDetectResult are decided there.
    DetectManager.detectBoxes(it, onDetectResult)
}
