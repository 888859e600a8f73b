package com.meldelor.coin.client.util.tflite.camera

import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.blankj.utilcode.util.ScreenUtils

object LocationConVertUtil {

    /**
     * The width is read once, on first use of the object, and is not refreshed later.
     */
    private val quarterScreenWidth = ScreenUtils.getAppScreenWidth()/4F
    private val screenWidth = ScreenUtils.getAppScreenWidth()

    fun isQuarterWidth(detectBox: DetectBoxInfoBean): Boolean {
        val topRectWidth = detectBox.transformationRect.width()
        val proportion = topRectWidth/screenWidth.toFloat()
        // On a 1080 px screen, widths from 216 to 270 px pass.
        return proportion in 0.2f..0.25f
    }
}
