/*
 * Classifies the box type of a scanned image by loading its original file as a bitmap, passing it
 * to DetectManager and storing the reported type on the bean.
 */
package com.meldelor.coin.client.widgets.coin

import androidx.appcompat.app.AppCompatActivity
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.beldevik.aiscanbase.tflite.DetectManager

internal suspend fun detectBoxTypeTask(
    bean: ScanImgFileInfoBean,
    activity: AppCompatActivity
) {
    // A null bitmap skips detection and leaves the box type unchanged.
    bean.getOriginFileBitmap(activity)?.let { bitmap ->
        DetectManager.detectClasses(bitmap) { boxType ->
            bean.setBoxClassType(boxType)
        }
    }
}
