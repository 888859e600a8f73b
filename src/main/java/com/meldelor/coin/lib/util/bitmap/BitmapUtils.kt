/*
 * Bitmap helpers for watermarking a bitmap or a Glide-loaded file, cropping a photo to what a mask
 * view covers over its preview, circle-cropping, rectangle cropping and EXIF-based rotation.
 * cropPreviewBitmap reads the angle with readRotation and turns the mask's on-screen position into
 * a pixel rectangle in displayed orientation. It then hands that rectangle to BitmapRegionDecoder,
 * which decodes only that region. The two paints are shared by every toCircle call. Several
 * helpers return null on null input or failure instead of throwing.
 */
package com.meldelor.coin.lib.util.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.util.file.SaveImageUtil
import java.io.File
import kotlin.math.max
import kotlin.math.min

object BitmapUtils {


    /**
     * SRC_IN keeps source pixels only where the destination already has alpha, so a bitmap drawn
     * with it shows only inside the circle drawn first.
     */
    private val maskPaint =
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }

    private val circlePaint =
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)


    fun addWatermark(
        activity: AppCompatActivity?,
        bitmap: Bitmap?,
        waterBitmap: Bitmap
    ): Bitmap? {
        if (activity == null) return null
        if (bitmap == null) return null
        try {
            val w = bitmap.width
            val h = bitmap.height
            // nh works out to h. The watermark is scaled to the full width, keeping its aspect,
            // and centred vertically. For example, a 1000x800 photo with a 500x100 mark gives nwh
            // 200, drawn at y 300.
            val nh = w * h.toFloat() / bitmap.width

            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(result)
            canvas.drawBitmap(bitmap, 0f, 0f, null)

            val nwh = waterBitmap.height * w.toFloat() / waterBitmap.width
            val targetWaterBitmap = Bitmap.createScaledBitmap(
                waterBitmap, w, nwh.toInt(), false
            )

            canvas.drawBitmap(targetWaterBitmap, 0f, (nh - nwh) / 2, null)

            return result
        } catch (throwable: Throwable) {
            return null
        }
    }

    fun addWatermarkFromPath(
        activity: AppCompatActivity?,
        path: String?,
        waterBitmap: Bitmap
    ): Bitmap? {
        if (activity == null) return null
        try {
            // The image is downsampled to fit within 1200 pixels on each side before watermarking,
            // so the result is at most that size.
            val options = RequestOptions()
                .override(1200)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            // get() blocks the calling thread until Glide finishes, and any load failure ends in
            // the catch with a null result.
            val bitmap = Glide.with(activity)
                .asBitmap()
                .apply(options)
                .load(path).submit().get()
            return addWatermark(activity, bitmap, waterBitmap)

        } catch (throwable: Throwable) {
            return null
        }
    }

    @Suppress("LongParameterList")
    fun cropPreviewBitmap(
        bitmapFile: File,
        mPreview: View,
        maskView: View,
        keepRatio: Boolean,
        ratioX: Float,
        ratioY: Float
    ): Bitmap? {
        val maskLocation = intArrayOf(0, 0)
        maskView.getLocationInWindow(maskLocation)
        val previewLocation = intArrayOf(0, 0)
        mPreview.getLocationInWindow(previewLocation)
        // Offset of the mask's top-left corner from the preview's, in pixels. The first branch
        // below derives left from centring instead of cL.
        val cL = maskLocation[0] - previewLocation[0]
        val cT = maskLocation[1] - previewLocation[1]

        val rotation = readRotation(bitmapFile.absolutePath)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(bitmapFile.absolutePath, options)
        // For 90 or 270 degrees the stored sides are swapped, so the sizes match the displayed
        // orientation, the same space as the preview.
        val bitmapWidth = if (rotation == 90f || rotation == 270f) options.outHeight else options.outWidth
        val bitmapHeight = if (rotation == 90f || rotation == 270f) options.outWidth else options.outHeight

        Log.e("tag", "图片旋转角度 = $rotation ,bitmapWidth = $bitmapWidth ,bitmapHeight = $bitmapHeight")
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        options.inJustDecodeBounds = false
        val left: Float
        val top: Float
        val croppingBitmapWidth: Float
        val croppingBitmapHeight: Float
        // The preview is treated as centre-cropping an image of ratio ratioX:ratioY, and when the
        // preview is relatively taller the image overflows sideways. For example, a 1080x2000
        // preview with ratio 3:4 gives width 1500, and an 800-wide mask gives l 350, so left is
        // bitmapWidth*350/1500.
        if ((mPreview.height.toFloat() / mPreview.width) >= (ratioY / ratioX)) {
            /*
          预览宽高比比 目标裁剪宽高比大
          根据预览高宽比，反算出预览裁剪图宽度
         */
            val width = mPreview.height * ratioX / ratioY
            Log.e("tag", "width = $width  预览宽度 = ${mPreview.width}")
            val l = (width - maskView.width) / 2f
            // 计算图片中需要裁剪的矩形
            left = (bitmapWidth * (l / width))
            top = bitmapHeight * ((cT / mPreview.height.toFloat()))
            val bitmapSize = bitmapHeight * (maskView.height.toFloat() / mPreview.height)
            // Crop height scales the mask height by the preview height. keepRatio forces a square;
            // otherwise the mask's own aspect is kept.
            croppingBitmapHeight =
                bitmapHeight * (maskView.height.toFloat() / mPreview.height)
            croppingBitmapWidth = if (keepRatio) {
                croppingBitmapHeight
            } else {
                croppingBitmapHeight / maskView.height * maskView.width
            }

            Log.e(
                "tag",
                "bitmapSize = $bitmapSize croppingBitmapHeight = $croppingBitmapHeight croppingBitmapWidth = $croppingBitmapWidth"
            )


        } else {
            //目标裁剪宽高比 比 预览宽高比大
            //根据预览高宽比，反算出预览裁剪图高度
            val height = mPreview.width * ratioY / ratioX
            Log.e(
                "tag",
                "height = $height  预览高度 = ${mPreview.height}"
            )
            // Here the image overflows top and bottom, so half the overflow is added to the mask's
            // top before scaling by the virtual height.
            val t = cT + (height - mPreview.height) / 2
            // 计算图片中需要裁剪的矩形
            left = bitmapWidth * (cL.toFloat() / mPreview.width)
            top = bitmapHeight * (t / height)

            val bitmapSize = bitmapWidth * ((maskView.width.toFloat() / mPreview.width))
            croppingBitmapWidth = bitmapWidth * ((maskView.width.toFloat() / mPreview.width))
            croppingBitmapHeight = if (keepRatio) {
                croppingBitmapWidth
            } else {
                croppingBitmapWidth / maskView.width * maskView.height
            }
            Log.e(
                "tag",
                "bitmapSize = $bitmapSize croppingBitmapHeight = $croppingBitmapHeight croppingBitmapWidth = $croppingBitmapWidth"
            )
        }

        // Edges are truncated to whole pixels and are not clamped to the image.
        val rect = Rect(
            left.toInt(),
            top.toInt(),
            (left + croppingBitmapWidth).toInt(),
            (top + croppingBitmapHeight).toInt()
        )
        // The decoder is freed right after the single decode, and a decoder that cannot open
        // yields a null bitmap.
        val decoder = BitmapRegionDecoder.open(bitmapFile.absolutePath)
        val bitmap = decoder?.decodeRotatedRegion(rect, options, rotation)

        decoder?.recycle()

        // In debug mode the crop is also saved through SaveImageUtil with an empty callback.
        if (ConfigCenter.instance.isDebugMode()) {
            SaveImageUtil.saveBitmap(
                mPreview.context,
                bitmap,
                false,
                {
                }
            )
        }

        return bitmap
    }


    fun toCircle(
        src: Bitmap?, targetWidth: Int, targetHeight: Int,
    ): Bitmap? {
        src ?: return null

        // size and scale give a centre-crop cover fit. For example, a 400x200 source into 100x150
        // gives size 100 and scale 0.5, drawn as 200x100 at left -50, top 0.
        val size = min(targetWidth, targetHeight)
        val radius = size / 2f
        val srcWidth = src.width
        val srcHeight = src.height
        Log.e("tag", "srcHeight = $srcHeight srcWidth = $srcWidth")
        // 确定目标图片的尺寸
        val scale = max(size.toFloat() / srcWidth, size.toFloat() / srcHeight)
        val dx = srcWidth * scale
        val dy = scale * srcHeight

        val left = (size - dx) / 2
        val top = (size - dy) / 2

        // 定义画布上的目标矩形位置
        val destRectF = RectF(
            left, top, left + dx, top + dy
        )

        // 创建目标图像
        val roundBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        roundBitmap.setHasAlpha(true)

        val bitmapCanvas = Canvas(roundBitmap)

        // 画圆形背景，然后裁剪
        bitmapCanvas.drawCircle(
            radius, radius, radius, circlePaint
        )

        // 只裁剪源图，缩放在绘制到 destRectF 的过程中完成
        bitmapCanvas.drawBitmap(src, null, destRectF, maskPaint)

        // Detaches the canvas from the bitmap before it is returned.
        bitmapCanvas.setBitmap(null)
        return roundBitmap
    }

    fun cropRect(originalBitmap: Bitmap, rectF: RectF): Bitmap? {
        val cutRect = Rect(
            rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt()
        )
        // Only an overrun past the right edge is rejected here. Other out-of-range rectangles make
        // createBitmap throw and end as null.
        if (cutRect.left + cutRect.width() > originalBitmap.width) {
            return null
        }
        return try {
            Bitmap.createBitmap(
                originalBitmap, cutRect.left, cutRect.top, cutRect.width(), cutRect.height()
            )

        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }


    fun readRotation(imagePath: String): Float {
        val orientation = ExifInterface(imagePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )
        // Flipped and transposed EXIF orientations, and a missing tag, all give 0.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                90f
            }

            ExifInterface.ORIENTATION_ROTATE_180 -> {
                180f
            }

            ExifInterface.ORIENTATION_ROTATE_270 -> {
                270f
            }

            else -> {
                0f
            }
        }
    }

    fun rotate(bitmap: Bitmap?, degrees: Float): Bitmap? {
        bitmap ?: return null
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return try {
            // Filtering smooths the rotated result. Any failure, such as running out of memory, is
            // printed and gives null.
            Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        }
    }

}
