/*
 * Starts recognition on an album image, using bean when it is non-null and detectBean otherwise,
 * then calls onRemoveLoading right away.
 */
package com.meldelor.coin.client.widgets.coin

import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import java.io.File

/**
 * If cropFile is null, both the result path and the recognition path are empty strings.
 */
internal fun albumSelectSecondTask(
    view: CoinRecognitionContentView,
    bean: DetectBoxInfoBean?,
    detectBean: DetectBoxInfoBean,
    cropFile: File?,
    isAuto: Boolean,
    onRemoveLoading: () -> Unit
) {
    // The cropped image serves as both the result and the recognition picture.
    view.startRecognition(
        bean ?: detectBean,
        albumResultPicFile = cropFile?.absolutePath ?: "",
        recognizePicFile = cropFile?.absolutePath ?: "",
        isAuto = isAuto,
        isRecognize = true
    )
    // Runs as soon as startRecognition returns, with no 500 ms delay like the take-picture tasks.
    onRemoveLoading()
}
