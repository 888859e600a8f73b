/*
 * Crops one detected object out of an image file. Each loader shrinks the file through Glide and
 * passes the small bitmap to DetectManager.detectBoxes. It then checks the first box's category
 * code with the predicates at the top. When the code matches, cropRegion maps the box back onto
 * the full-resolution file and decodes only that region. Both loaders resume a suspending
 * continuation and return one of three results: null, a bean with a null bitmap, or a bitmap
 * paired with its bean.
 */
package com.meldelor.coin.client.util.detect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.tflite.DetectManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.inflateClamped
import com.meldelor.coin.extensions.scaleRect
import com.meldelor.coin.lib.util.bitmap.BitmapRegionDecoder
import com.meldelor.coin.lib.util.bitmap.BitmapUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

object CoinRecognitionUtil {
    // Checks on the category code reported by detection

    fun isAcceptedType(type: Int?): Boolean {
        // Comparing null with an Int gives false, so every predicate here returns false for a null
        // type; this one accepts the codes 1, 2, 4 and 29.
        return type == 1
                || type == 2
                || type == 4
                || type == 29
    }

    /**
     * Accepts the same codes as isAcceptedType except 29.
     */
    fun isPrimaryType(type: Int?): Boolean {
        return type == 1
                || type == 2
                || type == 4
    }

    fun isSingleType(type: Int?): Boolean {
        return type == 1
                || type == 29
    }

    fun isZeroCode(type: Int?): Boolean {
        return type == 0
    }

    /**
     * Accepts 2 and 4, which are the codes of isPrimaryType minus 1.
     */
    fun isSecondaryType(type: Int?): Boolean {
        return type == 2
                || type == 4
    }

    /**
     * Load Glide bitmap, run detection, then crop the detected single coin region.
     *
     * @param zeroOnly true: only type 0; false: type 0 / 1 / 2 / 4 / 29 are all usable.
     */
    suspend fun loadBigBitmapCropCoin(
        context: Context,
        file: File?,
        bean: DetectBoxInfoBean? = null,
        zeroOnly: Boolean = false,
    ): Pair<Bitmap?, DetectBoxInfoBean?>? {
        // A null file returns null before any loading or detection.
        if (file == null) return null

        // The block runs on the caller's thread, and cont is resumed either directly when loading
        // fails or from the detection callback.
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { }

            // Glide fits the image within 640 px and skips the disk cache, so detection runs on a
            // small bitmap whose boxes cropRegion must scale back up.
            val glideOptions = RequestOptions()
                .override(640)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .diskCacheStrategy(DiskCacheStrategy.NONE)

            // submit().get() blocks until Glide finishes, and runCatching turns any exception from
            // the load into null.
            val sourceBitmap = runCatching {
                Glide.with(context)
                    .asBitmap()
                    .apply(glideOptions)
                    .load(file)
                    .submit()
                    .get()
            }.getOrNull()

            if (sourceBitmap == null) {
                // Each resume checks isActive, so a cancelled or already resumed continuation is
                // never resumed again.
                if (cont.isActive) cont.resume(null)
                return@suspendCancellableCoroutine
            }

            DetectManager.detectBoxes(sourceBitmap) { detectBoxes ->
                val size = detectBoxes?.size ?: 0
                // Exactly one box is required; zero boxes, or two or more, resume with null and no
                // bean.
                if (size == 1) {
                    val info = detectBoxes?.getOrNull(0)
                    val originRect = info?.rect
                    val type = info?.category

                    // With zeroOnly only code 0 matches; otherwise codes 0, 1, 2, 4 and 29 all
                    // match.
                    val matched = if (zeroOnly) {
                        isZeroCode(type)
                    } else {
                        isZeroCode(type) || isAcceptedType(type)
                    }

                    // A missing rect or an unmatched code still returns the bean with a null
                    // bitmap; a matched box can also yield a null bitmap if cropRegion fails.
                    if (originRect != null && matched) {
                        val cropped = cropRegion(file, sourceBitmap, originRect)
                        if (cont.isActive) cont.resume(cropped to info)
                    } else {
                        if (cont.isActive) cont.resume(null to info)
                    }
                } else {
                    if (cont.isActive) cont.resume(null)
                }
            }
        }
    }

    /**
     * Load Glide bitmap and run detection.
     * If there is at least 1 result: the first result is used; its region is cropped when the type matches,
     * otherwise only its bean is returned.
     * If 0 result: return null.
     *
     * @param zeroOnly true: only type 0; false: type 0 / 1 / 2 / 4 / 29 are all usable.
     */
    suspend fun loadBigBitmapCropCoinFromBatch(
        context: Context,
        file: File?,
        bean: DetectBoxInfoBean? = null,
        zeroOnly: Boolean = false,
    ): Pair<Bitmap?, DetectBoxInfoBean?>? {
        if (file == null) return null

        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { }

            val glideOptions = RequestOptions()
                .override(640)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .diskCacheStrategy(DiskCacheStrategy.NONE)

            val sourceBitmap = runCatching {
                Glide.with(context)
                    .asBitmap()
                    .apply(glideOptions)
                    .load(file)
                    .submit()
                    .get()
            }.getOrNull()

            if (sourceBitmap == null) {
                if (cont.isActive) cont.resume(null)
                return@suspendCancellableCoroutine
            }

            DetectManager.detectBoxes(sourceBitmap) { detectBoxes ->
                val size = detectBoxes?.size ?: 0
                // Unlike loadBigBitmapCropCoin, any non-empty result passes here and only the
                // first box is examined.
                if (size < 1) {
                    if (cont.isActive) cont.resume(null)
                } else {
                    val info = detectBoxes?.getOrNull(0)
                    val originRect = info?.rect
                    val type = info?.category

                    val matched = if (zeroOnly) {
                        isZeroCode(type)
                    } else {
                        isZeroCode(type) || isAcceptedType(type)
                    }

                    if (originRect != null && matched) {
                        val cropped = cropRegion(file, sourceBitmap, originRect)
                        if (cont.isActive) cont.resume(cropped to info)
                    } else {
                        if (cont.isActive) cont.resume(null to info)
                    }
                }
            }
        }
    }

    /**
     * Maps a box found on the downsampled bitmap onto the full-size file and decodes only that
     * region, returning null on any exception.
     */
    private fun cropRegion(
        file: File,
        sourceBitmap: Bitmap,
        originRect: Rect,
    ): Bitmap? {
        return runCatching {
            val nowTime = System.currentTimeMillis()
            val filePath = file.absolutePath
            // The stored rotation angle is used twice: to swap the file's dimensions and to rotate
            // the decoded region.
            val angle = BitmapUtils.readRotation(filePath)

            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // Because inJustDecodeBounds is set, this call only fills outWidth and outHeight and
            // allocates no pixels.
            BitmapFactory.decodeFile(filePath, options)

            // For 90 or 270 degrees the stored sides swap, so realHeight holds the upright image's
            // width and realWidth holds its height.
            val realHeight =
                if (angle == 90f || angle == 270f) options.outHeight else options.outWidth
            val realWidth =
                if (angle == 90f || angle == 270f) options.outWidth else options.outHeight

            val regionDecoder: BitmapRegionDecoder? =
                BitmapRegionDecoder.open(file.absolutePath)

            // The same options object then switches to a full ARGB_8888 decode for the region.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            options.inJustDecodeBounds = false

            // Example: a 4000x3000 file at angle 0 with a 640x480 bitmap gives max(4000/640,
            // 3000/480) = 6.25. The same file stored at 90 degrees with a 480x640 bitmap gives
            // max(3000/480, 4000/640), which is also 6.25.
            val scale = maxOf(
                realHeight.toFloat() / sourceBitmap.width.toFloat(),
                realWidth.toFloat() / sourceBitmap.height.toFloat(),
            )

            // The box is scaled up, grown by 10.dp and clamped to the upright image size; roundOut
            // then widens it to whole pixels.
            val cropRect = originRect
                .scaleRect(scale)
                .inflateClamped(
                    amount = 10.dp,
                    maxWidth = realHeight,
                    maxHeight = realWidth,
                )

            val result = regionDecoder?.decodeRotatedRegion(
                Rect().also { cropRect.roundOut(it) },
                options,
                angle,
            )

            // The decoder is released after the region has been decoded.
            regionDecoder?.recycle()
            result
        }.getOrNull()
    }
}
