/*
 * Starts recognition on a captured photo, using bean when it is non-null and detectBean otherwise,
 * and schedules onRemoveLoading 500 ms later on previewView rather than on the content view.
 */
package com.meldelor.coin.client.widgets.coin

import androidx.camera.view.PreviewView
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.postDelayedTask
import java.io.File

internal fun takePictureTask(
    view: CoinRecognitionContentView,
    bean: DetectBoxInfoBean?,
    detectBean: DetectBoxInfoBean,
    originFile: File,
    pureFile: File,
    isAuto: Boolean,
    deviceId: String,
    previewView: PreviewView,
    onRemoveLoading: () -> Unit
): Cancelable {
    view.startRecognition(
        bean ?: detectBean,
        albumResultPicFile = originFile.absolutePath,
        recognizePicFile = pureFile.absolutePath,
        isAuto = false,
        cameraMode = isAuto,
        deviceId = deviceId
    )
    return previewView.postDelayedTask(delayMillis = 500L) {
        onRemoveLoading()
    }
}
