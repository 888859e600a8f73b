package com.meldelor.coin.client.util.tflite.detect

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import org.tensorflow.lite.support.common.internal.SupportPreconditions
import org.tensorflow.lite.support.image.ColorSpaceType
import org.tensorflow.lite.support.image.ImageOperator
import org.tensorflow.lite.support.image.TensorImage
import kotlin.math.max

/**
 * 固定尺寸resizeOp,保持长宽比例，多余区域使用FF727272填充
 */
class DetResizeOp(
    private val height: Int,
    private val width: Int,
) : ImageOperator {
    /**
     * Only RGB input is accepted; any other colour space fails the argument check before work
     * starts.
     */
    override fun apply(image: TensorImage): TensorImage {
        // image should be RGB.
        SupportPreconditions.checkArgument(
            image.colorSpaceType == ColorSpaceType.RGB,
            "Only RGB images are supported in ResizeOp, but not " + image.colorSpaceType.name
        )

        val bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.parseColor("#FF727272"))

        // The scale fits the whole source inside the target. For example, 1280x720 into 640x640
        // gives max(2, 1.125) = 2, so the image is drawn as 640x360 at the top-left corner. The
        // remaining rows stay the grey fill.
        val scale = max(image.bitmap.width.toFloat() / width, image.bitmap.height.toFloat() / height)
        val tempBitmap =
            Bitmap.createScaledBitmap(
                image.bitmap,
                (image.bitmap.width / scale).toInt(),
                (image.bitmap.height / scale).toInt(),
                false
            )

        canvas.drawBitmap(tempBitmap, 0f, 0f, null)

        // The scaled copy, if one was made, is no longer needed once it has been drawn onto the canvas.
        if (tempBitmap !== image.bitmap) tempBitmap.recycle()

        // The result is loaded into the same TensorImage passed in, so the caller's image is
        // replaced rather than a new one returned.
        image.load(bitmap)
        return image
    }

    override fun getOutputImageHeight(inputImageHeight: Int, inputImageWidth: Int): Int = height

    override fun getOutputImageWidth(inputImageHeight: Int, inputImageWidth: Int): Int = width

    /**
     * The source was scaled by 1 / scale and drawn at the top-left corner, so a point maps back
     * by multiplying with the same scale.
     */
    override fun inverseTransform(point: PointF, inputImageHeight: Int, inputImageWidth: Int): PointF {
        val scale = max(inputImageWidth.toFloat() / width, inputImageHeight.toFloat() / height)
        return PointF(point.x * scale, point.y * scale)
    }
}
