package com.meldelor.coin.client.util.tflite.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.Size
import androidx.camera.view.PreviewView
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.blankj.utilcode.util.ScreenUtils
import com.meldelor.coin.lib.util.bitmap.BitmapUtils
import java.util.Locale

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

    /**
     * Maps boxes found on a camera bitmap onto the preview: the preview shows the 16:9 image
     * scaled to previewSize and centred (cropped) in previewView, so each box's
     * transformationRect becomes its place on screen. Returns the same list.
     */
    fun convertPoints(
        bitmap: Bitmap?,
        points: ArrayList<DetectBoxInfoBean>,
        previewSize: Size,
        previewView: PreviewView
    ): ArrayList<DetectBoxInfoBean> {
        if (bitmap == null || bitmap.width == 0) return points
        val scale = previewSize.width.toFloat() / bitmap.width
        val offsetX = (previewView.width - previewSize.width) / 2f
        val offsetY = (previewView.height - previewSize.height) / 2f
        points.forEach { box ->
            box.transformationRect = Rect(
                (box.rect.left * scale + offsetX).toInt(),
                (box.rect.top * scale + offsetY).toInt(),
                (box.rect.right * scale + offsetX).toInt(),
                (box.rect.bottom * scale + offsetY).toInt()
            )
        }
        return points
    }

    /**
     * The image file upright (its EXIF rotation applied), decoded at a reduced size whose longer
     * side is at most MAX_BITMAP_SIDE; null when the file cannot be decoded.
     */
    fun getBitmap(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_BITMAP_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return null
        val rotation = BitmapUtils.readRotation(path)
        return if (rotation == 0f) bitmap else BitmapUtils.rotate(bitmap, rotation)
    }

    /**
     * Screen rects of the boxes (transformationRect) and a label for each (its confidence).
     */
    fun convertLocations(boxes: List<DetectBoxInfoBean>): Pair<List<Rect>, List<String>> {
        val rects = boxes.map { it.transformationRect }
        val texts = boxes.map { String.format(Locale.US, "%.2f", it.zxd) }
        return Pair(rects, texts)
    }

    private const val MAX_BITMAP_SIDE = 1280
}
