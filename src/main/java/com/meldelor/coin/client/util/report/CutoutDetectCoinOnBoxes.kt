/*
 * Serves as a detection callback that turns the first detected box into a saved circular cutout
 * and passes its file path to a suspended coroutine. Only box 0 counts. If it has a rect and its
 * category passes either CoinRecognitionUtil check, the bitmap is cropped, circled and saved. Any
 * other outcome resumes with null.
 */
package com.meldelor.coin.client.util.report

import android.graphics.Bitmap
import android.graphics.RectF
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.meldelor.coin.client.util.detect.CoinRecognitionUtil
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.bitmap.BitmapUtils
import com.meldelor.coin.lib.util.file.SaveImageUtil
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 识别回调处理
 */
internal class CutoutDetectCoinOnBoxes(
    private val bitmap: Bitmap,
    private val continuation: CancellableContinuation<String?>
) : (List<DetectBoxInfoBean?>?) -> Unit {
    override fun invoke(boxes: List<DetectBoxInfoBean?>?) {
        // 框图
        val rectF = boxes?.getOrNull(0)?.rect
        // 框中目标分类
        val category = boxes?.getOrNull(0)?.category
        // 是否为标识种类或零代码
        val isAcceptType =
            CoinRecognitionUtil.isAcceptedType(category) || CoinRecognitionUtil.isZeroCode(category)

        if (rectF != null && isAcceptType) {
            val bm = BitmapUtils.cropRect(bitmap, RectF(rectF))
            // The source is recycled right after cropping, so the caller must not use the bitmap
            // once a box has been accepted.
            bitmap.recycle()

            // Stays null when cropping yields no bitmap, so the continuation then resumes with
            // null, just as when no coin is found.
            var path: String? = null
            bm?.let {
                // 在框切后的图像上抠圆
                val circleImage = BitmapUtils.toCircle(it, it.width, it.height)
                // 释放内存
                it.recycle()
                // 保存框切好的图像到本地
                path = SaveImageUtil.saveWebpToTempDir(
                    ContextHolder.getApplication(),
                    circleImage
                )
                // 释放内存
                circleImage?.recycle()
            }
            // 返回保存后的文件路径
            if (continuation.isActive)
                continuation.resume(path)
        } else {
            // 未识别到硬币
            if (continuation.isActive)
                continuation.resume(null)
        }
    }
}
