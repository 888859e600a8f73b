/*
 * Turns object-detection boxes into on-screen boxes and derives a guidance code for the scan.
 * filterDetectBoxes scales each box from bitmap pixels to the preview size and shifts it by the
 * centred overflow of the view. It stores the result in transformationRect and keeps only
 * confident, in-bounds, non-overlapping boxes. getErrorCode then uses the first box's
 * transformationRect for size and shape, its bitmap rect for a brightness sample, and the optional
 * SensorEventListenerHelper for motion.
 */
package com.beldevik.aiscanbase.camera

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.util.Size
import android.view.View
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bean.ScreenBoxBean
import com.beldevik.aiscanbase.bitmap.BitmapUtils
import com.beldevik.aiscanbase.extensions.dpToPx
import com.beldevik.aiscanbase.extensions.floatOrDefault
import com.beldevik.aiscanbase.extensions.intOrDefault
import com.beldevik.aiscanbase.utils.AiLogger
import com.beldevik.aiscanbase.utils.ScreenUtils
import com.beldevik.aiscanbase.utils.ViewUtils

/**
 * sensorHelper may be null, in which case the motion check never yields code 6.
 */
open class LocationConVert(private val sensorHelper: SensorEventListenerHelper?) {

    companion object {
        private const val TAG = "LocationConVert"
    }

    /**
     * 根据检测框、框内亮度和传感器状态计算当前画面的错误码
     */
    open fun getErrorCode(screenBoxBean: ScreenBoxBean, fullBitmap: Bitmap?): Int {
        var code = 0
        when (screenBoxBean.code) { //手机视图的错误码
            -1000 -> {
                return screenBoxBean.code
            }

            -1 -> {
                return screenBoxBean.code
            }
        }
        val detectBoxInfoList = screenBoxBean.detectBoxInfoList ?: return -1
        val bean = detectBoxInfoList.getOrNull(0) ?: return -1
        val category = bean.category
        val rectWidth = bean.transformationRect.width().toFloat()
        val rectHeight = bean.transformationRect.height().toFloat()
        var luminanceValue: Double? = 0.0

        // 1. 计算框内亮度
        if (bean.rect.left <= 0 || bean.rect.top <= 0 || bean.rect.right <= 0 || bean.rect.bottom <= 0 || fullBitmap == null) {
            luminanceValue = null
        } else {
            luminanceValue = BitmapUtils.averageLuminance(BitmapUtils.cropBitmap(fullBitmap, RectF(bean.rect.left.toFloat() + 35, bean.rect.top.toFloat() + 35, bean.rect.right.toFloat() - 35, bean.rect.bottom.toFloat() - 35))) ?: 100.0
        }

        // Portrait screens compare box width to screen width and landscape screens compare box
        // height to screen height. For example, a 300 px wide box on a 1080 px wide portrait
        // screen is 0.28 of it, below 0.3, so the code is 2. A square screen fails both tests.
        if ((ScreenUtils.getScreenWidth() < ScreenUtils.getScreenHeight() && rectWidth / ScreenUtils.getScreenWidth() < 0.3 || ScreenUtils.getScreenHeight() < ScreenUtils.getScreenWidth() && rectHeight / ScreenUtils.getScreenHeight() < 0.3)
            && (category == 0 || category == 1 || category == 2)) {
            // 2. 画面中的主体太小
            code = 2
        } else if ((category == 1 || category == 2)
            && (rectWidth > rectHeight && rectWidth / rectHeight >= 1.15 || rectWidth < rectHeight && rectHeight / rectWidth >= 1.15)) {
            // 3. 画面中的主体有断层
            code = 3
        } else if (luminanceValue != null && luminanceValue <= 48) {
            // 4. 光线过暗
            code = 4
        } else if (luminanceValue != null && luminanceValue >= 210) {
            // 5. 光线过亮（反光严重）
            code = 5
        } else if (sensorHelper?.isStable() == true) {
            // 6. 手机是否晃动
            code = 6
        } else {
            code = 7
        }
        AiLogger.logCamera("luminanceValue: $luminanceValue errorCode = $code")
        return code
    }

    /**
     * The output keeps the order of detectInfo, and earlier boxes win overlaps. Each bean's
     * transformationRect is overwritten even when that bean is then dropped.
     */
    fun filterDetectBoxes(fullBitmap: Bitmap?, detectInfo: List<DetectBoxInfoBean>, realImageSize: Size, view: View?): ArrayList<DetectBoxInfoBean> {
        val finallist: ArrayList<DetectBoxInfoBean> = ArrayList()
        for (bean in detectInfo) {
            //将矩形框投影到预览图上，并减去预览图超出视图的部分
            var top = (realImageSize.height.toFloat().floatOrDefault() * bean.rect.top / (fullBitmap?.height
                ?: 0)) - (realImageSize.height.toFloat().floatOrDefault() - view?.height.intOrDefault()) / 2f
            val left = (realImageSize.width.toFloat().floatOrDefault() * bean.rect.left / (fullBitmap?.width
                ?: 0)) - (realImageSize.width.toFloat().floatOrDefault() - view?.width.intOrDefault()) / 2f
            val right = (realImageSize.width.toFloat().floatOrDefault() * bean.rect.right / (fullBitmap?.width
                ?: 0)) - (realImageSize.width.toFloat().floatOrDefault() - view?.width.intOrDefault()) / 2f
            val bottom =
                (realImageSize.height.toFloat().floatOrDefault() * bean.rect.bottom / (fullBitmap?.height
                    ?: 0)) - (realImageSize.height.toFloat().floatOrDefault() - view?.height.intOrDefault()) / 2f
            val rect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            //重新设置存储矩形框
            bean.transformationRect = rect

            // 过滤超出视图范围或置信度过低的框
            if (rect.left < 0 || rect.right > view?.width.intOrDefault() || rect.top < 44.dpToPx || rect.bottom > view?.height.intOrDefault() - 44.dpToPx || bean.zxd < 0.4f) {
                continue
            }

            //判断框图是否有重叠，是否有交叉覆盖
            var isIntersection = false
            for (del in finallist) {
                // Overlap is measured on the bitmap-space rect, not on the transformed one, and
                // above 0.5 the later box is discarded.
                val area = ViewUtils.overlapRatio(bean.rect, del.rect)
                Log.d(TAG, "area: $area  size:${finallist.size}")
                if (area > 0.5) {
                    isIntersection = true
                    break
                }
            }
            if (!isIntersection) {
                finallist.add(bean)
            }
        }
        Log.d(TAG, " finalsize:${finallist.size}")
        return finallist
    }
}
