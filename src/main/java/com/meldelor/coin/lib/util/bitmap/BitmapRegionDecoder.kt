/*
 * Decodes part of an image file from a rectangle in displayed, EXIF-rotated coordinates:
 * decodeRotatedRegion maps the rectangle into the stored orientation, decodes only that region and
 * rotates the pixels back, while recycle frees the native decoder once decoding is done.
 */
package com.meldelor.coin.lib.util.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import java.io.FileInputStream

class BitmapRegionDecoder private constructor(
    private val decoder: android.graphics.BitmapRegionDecoder
) {
    fun decodeRotatedRegion(
        rect: Rect,
        option: BitmapFactory.Options,
        angle: Float
    ): Bitmap? {
        // With no rotation the rectangle is already in stored coordinates.
        if (angle == 0f) {
            return decoder.decodeRegion(rect, option)
        }
        val width = decoder.width
        val height = decoder.height

        val rotateMatrix = Matrix().apply {
            setRotate(-angle) // 实际旋转要裁剪的是反方向的
        }

        val rectBeforeReRotate =
            RectF().apply { rotateMatrix.mapRect(this, RectF(rect)) }.apply {
                // Rotating about the origin leaves edges negative, and adding the full decoder
                // width or height brings them back into range. For example, angle 180 maps
                // (10,20,30,40) to (-30,-40,-10,-20), which then becomes (W-30,H-40,W-10,H-20).
                offset(
                    if (left < 0) width.toFloat() else 0f,
                    if (top < 0) height.toFloat() else 0f,
                )
            }
        val rectRotated =
            Rect(
                rectBeforeReRotate.left.toInt(),
                rectBeforeReRotate.top.toInt(),
                rectBeforeReRotate.right.toInt(),
                rectBeforeReRotate.bottom.toInt()
            )
        val bitmapBeforeReRotate = decoder.decodeRegion(rectRotated, option) ?: return null
        val reRotateMatrix = Matrix().apply {
            postRotate(angle)
        }

        // Rotates by angle with filtering, so for 90 or 270 the output width and height swap.
        return Bitmap.createBitmap(
            bitmapBeforeReRotate,
            0,
            0,
            bitmapBeforeReRotate.width,
            bitmapBeforeReRotate.height,
            reRotateMatrix,
            true
        )
    }

    fun recycle() {
        decoder.recycle()
    }

    companion object {
        fun open(imagePath: String): BitmapRegionDecoder? =
            android.graphics.BitmapRegionDecoder.newInstance(FileInputStream(imagePath), false)
                ?.let { BitmapRegionDecoder(it) }
    }
}
