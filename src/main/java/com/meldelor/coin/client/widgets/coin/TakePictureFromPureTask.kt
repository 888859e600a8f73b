/*
 * Starts recognition with the original file as the result picture and the pure file as the
 * recognition picture, passing deviceId, then schedules onRemoveLoading after 500 ms.
 */
package com.meldelor.coin.client.widgets.coin

import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.postDelayedTask
import java.io.File

internal fun takePictureFromPureTask(
    view: CoinRecognitionContentView,
    bean: DetectBoxInfoBean,
    originFile: File,
    pureFile: File?,
    isAuto: Boolean,
    deviceId: String,
    onRemoveLoading: () -> Unit
): Cancelable {
    view.startRecognition(
        bean,
        albumResultPicFile = originFile.absolutePath,
        recognizePicFile = pureFile!!.absolutePath,
        isAuto = true,
        cameraMode = isAuto,
        deviceId = deviceId
    )
    return view.postDelayedTask(delayMillis = 500L) {
        onRemoveLoading()
    }
}
