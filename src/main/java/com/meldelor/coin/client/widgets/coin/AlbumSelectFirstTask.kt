/*
 * Starts recognition on an album-picked image, with the original file as the result picture and
 * the crop as the recognition picture, then calls onRemoveLoading at once.
 */
package com.meldelor.coin.client.widgets.coin

import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import java.io.File

internal fun albumSelectFirstTask(
    view: CoinRecognitionContentView,
    bean: DetectBoxInfoBean,
    originFile: File,
    cropFile: File?,
    isAuto: Boolean,
    onRemoveLoading: () -> Unit
) {
    view.startRecognition(
        bean,
        originFile.absolutePath,
        cropFile?.absolutePath ?: "",
        isAuto,
        isRecognize = true
    )
    onRemoveLoading()
}
