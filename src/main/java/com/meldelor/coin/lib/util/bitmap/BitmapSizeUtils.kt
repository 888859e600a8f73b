/*
 * Scales bitmaps to a given pixel size.
 */
package com.meldelor.coin.lib.util.bitmap

import android.graphics.Bitmap

object BitmapSizeUtils {

    /** A filtered copy of [bitmap] scaled to [width] x [height] pixels (at least 1 x 1). */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Double, height: Double): Bitmap {
        // toInt truncates, so 99.9 becomes 99. Anything below 1, such as 0.4, becomes 1, because
        // createScaledBitmap rejects zero sizes.
        val w = width.toInt().coerceAtLeast(1)
        val h = height.toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, w, h, true)
    }
}
