/*
 * Starts recognition from a pure picture, reading the result-picture path from a shared Ref, then
 * schedules onRemoveLoading 500 ms later on the view and returns the Cancelable from that
 * scheduling.
 */
package com.meldelor.coin.client.widgets.coin

import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.postDelayedTask
import java.io.File
import kotlin.jvm.internal.Ref

internal fun takePictureFromPureRefTask(
    view: CoinRecognitionContentView,
    bean: DetectBoxInfoBean?,
    detectBean: DetectBoxInfoBean,
    originPicFileRef: Ref.ObjectRef<String>,
    pureFile: File,
    isAuto: Boolean,
    onRemoveLoading: () -> Unit
): Cancelable {
    view.startRecognition(
        bean ?: detectBean,
        albumResultPicFile = originPicFileRef.element,
        recognizePicFile = pureFile.absolutePath,
        isAuto = true,
        cameraMode = isAuto
    )
    return view.postDelayedTask(delayMillis = 500L) {
        onRemoveLoading()
    }
}
