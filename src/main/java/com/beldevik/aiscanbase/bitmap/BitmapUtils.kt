/*
 * Converts CameraX YUV_420_888 frames into rotated bitmaps and provides crop, scale, luminance,
 * sizing and JPEG-saving helpers. A frame goes from imageProxyToBitmap to planesToNv21Buffer,
 * which packs the three planes into one NV21 byte array. It copies the chroma in bulk when
 * isNv21Layout finds it already interleaved, and otherwise copies it through copyPlane.
 * yuvBufferToBitmap then encodes that array to JPEG, decodes it, and passes the bitmap to
 * rotateAndFlip. The public helpers keep no state between calls; the only shared state is the two
 * Paint objects set up once at initialization.
 */
package com.beldevik.aiscanbase.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.YuvImage
import android.media.Image
import android.util.Log
import android.util.Size
import android.view.View
import androidx.camera.core.ImageProxy
import androidx.core.graphics.scale
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.utils.AiLogger
import com.beldevik.aiscanbase.utils.BeldeVikInitManager
import com.beldevik.aiscanbase.utils.FileUtil
import com.beldevik.aiscanbase.utils.ObjectUtils
import com.beldevik.aiscanbase.utils.ScreenUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.util.UUID

object BitmapUtils {
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    private val xferPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    private val tag = "BitmapUtils"
    init {
        // SRC_IN keeps source pixels only where the destination already has alpha, so drawing with
        // this paint clips the drawn bitmap to the shape already on the canvas.
        xferPaint.xfermode = (PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
    }

    private fun isNv21Layout(planes: Array<Image.Plane>, width: Int, height: Int): Boolean {
        // Checks whether the two chroma planes overlap as one interleaved buffer in NV21 order.
        val vPlane = planes[1].buffer
        val uPlane = planes[2].buffer
        val uPlanePosition: Int = uPlane.position()
        val vPlaneLimit: Int = vPlane.limit()

        // Shift the buffers by one byte so that overlapping contents line up
        uPlane.position(uPlanePosition + 1)
        vPlane.limit(vPlaneLimit - 1)

        // Each chroma plane holds W*H/4 samples; interleaved at pixel stride 2 they span W*H/2-1
        // bytes, so W*H/2-2 remain after skipping one byte (153598 for 640×480). planes[2] shifted
        // by one must then equal planes[1] minus its last byte, which is what two views into one
        // interleaved buffer produce.
        val result: Boolean =
            uPlane.remaining() == width * height * 2 / 4 - 2 && uPlane.compareTo(vPlane) == 0

        // Revert to their positions and limits
        uPlane.position(uPlanePosition)
        vPlane.limit(vPlaneLimit)
        return result
    }

    private fun yuvBufferToBitmap(data: ByteBuffer, frameMetadata: FrameMetadata): Bitmap? {
        try {
            // Rewinding makes the copy start at index 0 even if an earlier reader advanced the
            // position.
            data.rewind()
            val nv21Buffer = ByteArray(data.limit())
            data[nv21Buffer, 0, data.limit()]
            val image =
                YuvImage(nv21Buffer, ImageFormat.NV21, frameMetadata.width, frameMetadata.height, null)
            val baos = ByteArrayOutputStream()
            // Encoding to JPEG at quality 80 and decoding it back turns the NV21 bytes into an RGB
            // Bitmap; this round trip is lossy.
            image.compressToJpeg(
                Rect(0, 0, frameMetadata.width, frameMetadata.height),
                80,
                baos
            )
            val jdata = baos.toByteArray()
            val bmp = BitmapFactory.decodeByteArray(jdata, 0, jdata.size)
            baos.close()
            return rotateAndFlip(
                bmp, frameMetadata.rotation, false, false
            )
        } catch (e: Exception) {
            Log.e("VisionProcessorBase", "Error: " + e.message)
        } catch (e: OutOfMemoryError) {
            // 处理内存溢出异常
            e.printStackTrace()
        }
        // Any exception or OutOfMemoryError during conversion ends here, so callers get null.
        return null
    }

    private fun rotateAndFlip(
        source: Bitmap, rotation: Int, flipX: Boolean, flipY: Boolean
    ): Bitmap {
        // The matrix rotates first and mirrors second. createBitmap re-bases the transformed
        // bounds to 0,0, so a 640×480 source rotated 90 becomes 480×640.
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        val scaleX = if (flipX) -1f else 1f
        val scaleY = if (flipY) -1f else 1f
        matrix.postScale(scaleX, scaleY)
        val rotatedBitmap =
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        // createBitmap can return the source itself for an identity matrix (rotation 0, no flip),
        // so the source is recycled only when a new bitmap came back; callers must not use the
        // source afterwards.
        if (rotatedBitmap != source) {
            source.recycle()
        }
        return rotatedBitmap
    }

    /**
     * Copies one plane of a YUV_420_888 image into the NV21 array.
     */
    private fun copyPlane(
        plane: Image.Plane, width: Int, height: Int, nv21: ByteArray, offset: Int, pixelStride: Int
    ) {
        val buffer = plane.buffer
        buffer.rewind()

        // Compute the size of the current plane.
        // We assume that it has the aspect ratio as the original image.
        val numRow = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
        // An empty buffer gives zero rows; returning here also avoids dividing height by zero.
        if (numRow == 0) {
            return
        }
        val scaleFactor = height / numRow
        val numCol = width / scaleFactor

        // Extract the data in the output buffer.
        var outputPos = offset
        var rowStart = 0
        for (row in 0 until numRow) {
            var inputPos = rowStart
            // Input steps by the plane's own pixelStride and output by the caller's stride, so one
            // routine can pack Y densely (stride 1) and interleave chroma into alternating bytes
            // (stride 2).
            for (col in 0 until numCol) {
                nv21[outputPos] = buffer[inputPos]
                outputPos += pixelStride
                inputPos += plane.pixelStride
            }
            rowStart += plane.rowStride
        }
    }

    /**
     * Converts YUV_420_888 planes to an NV21 bytebuffer.
     *
     * The NV21 array holds all Y values first, followed by interleaved V and U values.
     * If the chroma planes are already laid out as NV21, they are copied directly;
     * otherwise each plane is copied value by value.
     */
    private fun planesToNv21Buffer(planes: Array<Image.Plane>?, width: Int, height: Int): ByteBuffer? {
        if (planes == null) {
            return null
        }
        // For 640×480, ySize is 307200 and the chroma region is 2×76800, so the array holds 460800
        // bytes.
        val ySize = width * height
        val uvSize = width * height / 4
        val nv21 = ByteArray(ySize + uvSize * 2)
        if (isNv21Layout(planes, width, height)) {
            // The input buffer is already in NV21 layout
            val yPlane = planes[0].buffer
            yPlane[nv21, 0, ySize]

            val vPlane = planes[1].buffer
            // The first byte of planes[2] goes to nv21[ySize]. planes[1] then fills the rest of
            // the interleaved block from one byte later, because the two buffers overlap except
            // for that byte.
            planes[2].buffer[nv21, ySize, 1]
            vPlane[nv21, ySize + 1, ySize * 2 / 4 - 1]
        } else {
            // The input buffer is NOT already in NV21 layout. Manually populate it
            copyPlane(planes[0], width, height, nv21, 0, 1)
            // planes[1] fills the odd offsets after the Y block and planes[2] fills the even ones,
            // which gives the alternating order NV21 expects.
            copyPlane(planes[1], width, height, nv21, ySize + 1, 2)
            copyPlane(planes[2], width, height, nv21, ySize, 2)

        }
        return ByteBuffer.wrap(nv21)
    }

    /**
     * Copies the specified bitmap from RGBA_F16 to ARGB_8888.
     * @param rgbaF16Bitmap The bitmap to be copied.
     * @return The converted bitmap in ARGB_8888 format.
     */
    fun copyToArgb8888(rgbaF16Bitmap: Bitmap): Bitmap {
        // Drawing onto a new ARGB_8888 canvas lets Canvas convert the pixel format; the input
        // bitmap is left unchanged and is not recycled.
        val argb8888Bitmap = Bitmap.createBitmap(
            rgbaF16Bitmap.width, rgbaF16Bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(argb8888Bitmap)
        val paint = Paint().apply { isAntiAlias = true }
        canvas.drawBitmap(rgbaF16Bitmap, 0f, 0f, paint)
        return argb8888Bitmap
    }

    /**
     * Crops a Bitmap to the specified rectangle.
     * @param originalBitmap The original Bitmap to crop.
     * @param rect The rectangle defining the region to crop.
     * @return The cropped Bitmap.
     */
    fun cropBitmap(originalBitmap: Bitmap, rect: RectF): Bitmap? {
        val intRect = Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
        // 确保裁剪区域不超出 bitmap 右边界
        val actualRect = intRect
        // Only overflow past the right edge is rejected up front. Edges are truncated toward zero,
        // and other out-of-range rectangles make createBitmap throw, which runCatching turns into
        // null.
        if (intRect.left + intRect.width() > originalBitmap.width) {
            return null
        }

        return kotlin.runCatching {
            Bitmap.createBitmap(
                originalBitmap,
                actualRect.left,
                actualRect.top,
                actualRect.width(),
                actualRect.height()
            )
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }

    /**
     * 裁剪bitmap,可设置像素
     * @param bitmap 原bitmap
     * @param rect 相对与原bitmap的矩形,边框值
     * @return 裁剪后的bitmap
     *
     */
    fun cropBitmapWithPadding(bitmap: Bitmap?, rect: RectF, padding: Int): Bitmap? {
        if (bitmap == null) {
            return null
        }
        AiLogger.logInfo("cropBitmapByXY", "cropBitmapByXY: widthL: ${bitmap.width}" + "  height:" + bitmap.height)
        // Each edge moves outward by padding and is clamped to the bitmap. For a 100×100 bitmap,
        // rect 10,10,95,95 and padding 8, the edges become x 2, y 2, right 100 (103 clamped) and
        // bottom 100, a 98×98 crop.
        val border_x_padding =
            if (rect.right.toInt() + padding <= bitmap.width) rect.right.toInt() + padding else bitmap.width
        val border_y_padding =
            if (rect.bottom.toInt() + padding <= bitmap.height) rect.bottom.toInt() + padding else bitmap.height
        val border_x =
            if (rect.left.toInt() - padding >= 0) rect.left.toInt() - padding else 0
        val border_y =
            if (rect.top.toInt() - padding >= 0) rect.top.toInt() - padding else 0
        // A non-positive width or height, such as a rect lying wholly outside the bitmap, makes
        // createBitmap throw; the error is printed and null is returned.
        return kotlin.runCatching {
            Bitmap.createBitmap(
                bitmap,
                border_x,
                border_y,
                border_x_padding - border_x,
                border_y_padding - border_y
            )
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }


    //    边框缩放，转换宽高，缩放边框
    fun scaleBoxToPreview(
        viewHeight: Int, viewWidth: Int, bitmap: Bitmap, context: Context, box: DetectBoxInfoBean
    ) {
        // The bitmap aspect is compared with screen width over view height to choose which axis
        // fills the view.
        val ratioBitmap = bitmap.width.toFloat() / bitmap.height
        val ratioPreview = ScreenUtils.getScreenWidth() / viewHeight.toFloat()
        if (ratioBitmap > ratioPreview) {
            //宽图,缩放高
            val resizeBitmapHeight = viewWidth / bitmap.width.toFloat() * bitmap.height
            val scaleChangeWidth = viewWidth / bitmap.width.toFloat() * box.rect.left
            // Without vertical centering the top keeps its scaled position but gets no centering
            // offset.
            val scaleChangeHeight =
                if (ObjectUtils.shouldCenterVertically(context)) resizeBitmapHeight / bitmap.height * box.rect.top + (viewHeight - resizeBitmapHeight) / 2.toFloat() else resizeBitmapHeight / bitmap.height * box.rect.top
            val left = scaleChangeWidth
            val top = scaleChangeHeight
            val right =
                scaleChangeWidth + viewWidth / bitmap.width.toFloat() * box.rect.width()
            val bottom =
                scaleChangeHeight + resizeBitmapHeight / bitmap.height * box.rect.height()
            box.transformationRect =
                Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        } else {
            //高图,缩放宽
            val resizeBitmapWidth = ScreenUtils.getScreenHeight() / bitmap.height
                .toFloat() * bitmap.width
            val scaleChangeHeight =
                viewHeight / bitmap.height.toFloat() * box.rect.top
            val scaleChangeWidth =
                (viewWidth - resizeBitmapWidth) / 2.toFloat() + resizeBitmapWidth /
                        bitmap.width.toFloat() * box.rect.left
            val left = scaleChangeWidth
            val top = scaleChangeHeight
            val right =
                scaleChangeWidth + resizeBitmapWidth / bitmap.width.toFloat() * box.rect.width()
            val bottom =
                scaleChangeHeight + viewHeight / bitmap.height.toFloat() * box.rect.height()
            // Only box.transformationRect is written, with edges truncated to ints; box.rect stays
            // in bitmap coordinates.
            box.transformationRect =
                Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        }

    }


    fun imageProxyToBitmap(
        image: ImageProxy
    ): Bitmap? {
        val frameMetadata =
            FrameMetadata.Builder().setWidth(image.width).setHeight(image.height)
                .setRotation(image.imageInfo.rotationDegrees).build()
        // A proxy without an underlying Image yields null planes, so the whole chain returns null.
        val nv21Buffer = planesToNv21Buffer(image.image?.planes, image.width, image.height)
        return nv21Buffer?.let { yuvBufferToBitmap(it, frameMetadata) }
    }


    fun averageLuminance(bitmap: Bitmap?, columns: Int = 100, rows: Int = 100): Double? {
        bitmap ?: return null
        // Filtered downscaling averages neighbouring pixels first, so the loop reads a fixed
        // columns×rows pixels (10,000 by default) whatever the source size.
        val sampleBitmap = bitmap.scale(columns, rows, true)
        val width = sampleBitmap.width
        val height = sampleBitmap.height
        val pixels = IntArray(width * height) // allocated on the heap
        sampleBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        sampleBitmap.recycle()
        var r: Int
        var g: Int
        var b: Int
        var y: Double
        var sum = 0.0
        for (i in 0 until width * height) {
            // Channels are unpacked from ARGB ints with alpha ignored and weighted by the BT.601
            // luma coefficients. White gives 255 and black 0, so the mean lies in 0..255.
            r = pixels[i].shr(16) and 0xff
            g = pixels[i].shr(8) and 0xff
            b = pixels[i] and 0xff
            y = 0.299 * r + 0.587 * g + 0.114 * b
            sum += y
        }
        return sum / (width * height)
    }

    fun previewSizeFor(mPreview: View): Size {
        // The result is a 16:9 height-to-width size that covers the view: one side equals the
        // view's and the other is extended. A 1080×2400 view gives 1350×2400, and a 1080×1800 view
        // gives 1080×1920.
        if (mPreview.height.toFloat() / mPreview.width >= 16F / 9F) {
            val height = mPreview.height * 9F / 16F
            Log.e(
                "tag", "width = " + height + "  预览宽度 = " + mPreview.width
            )
            return Size(height.toInt(), mPreview.height)
        } else {
            val width = mPreview.width * 16F / 9F
            Log.e(
                "tag", "height = " + width + "  预览高度 = " + mPreview.height
            )
            return Size(mPreview.width, width.toInt())
        }
    }

    @Throws(FileNotFoundException::class)
    fun saveBitmapWithUniqueName(bitmap: Bitmap?, quality: Int = 100): File? {
        bitmap ?: return null
        // The name joins a 32-character hex UUID with the current epoch milliseconds, which makes
        // name collisions between saves unlikely.
        val uuid = UUID.randomUUID().toString().replace("-", "")
        val date = System.currentTimeMillis()
        val fileName = uuid + date + ".jpg"
        val file = File(FileUtil.getDirectory(BeldeVikInitManager.applicationContext, "takecoin"), fileName)
        return saveBitmapToFile(file, bitmap, quality)
    }

    @Throws(FileNotFoundException::class)
    fun saveBitmapToFile(saveFile: File, bitmap: Bitmap?, quality: Int): File? {
        bitmap ?: return null
        // An existing file is deleted first. If the stream cannot be opened, FileOutputStream
        // throws FileNotFoundException, as declared.
        if (saveFile.exists()) {
            saveFile.delete()
        }
        // use closes the stream even if compress throws, and the boolean from compress decides
        // whether the file or null is returned.
        val isSucceed = FileOutputStream(saveFile).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it)
        }
        return if (isSucceed) saveFile else null
    }
}
