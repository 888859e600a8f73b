/*
 * Converts Rect bounds: inflateClamped returns a RectF grown on every side and clamped to the
 * given limits, and scaleRect multiplies each edge by a factor. scaleRect truncates toward zero
 * with toInt, so Rect(3,3,7,7) scaled by 0.5 gives Rect(1,1,3,3).
 */
package com.meldelor.coin.extensions

import android.graphics.Rect
import android.graphics.RectF

/**
 * Grows each side by amount, then clamps to 0..maxWidth/maxHeight; e.g. (5,5,95,95) with delta 10
 * and max 100 gives (0,0,100,100).
 */
fun Rect.inflateClamped(amount: Int, maxWidth: Int, maxHeight: Int): RectF {
    val delta = amount.toFloat()
    return RectF(left - delta, top - delta, right + delta, bottom + delta).apply {
        if (left < 0) {
            left = 0f
        }
        if (top < 0) {
            top = 0f
        }
        if (right > maxWidth) {
            right = maxWidth.toFloat()
        }
        if (bottom > maxHeight) {
            bottom = maxHeight.toFloat()
        }
    }
}

fun Rect.scaleRect(scale: Float): Rect {
    return Rect(
        (left * scale).toInt(),
        (top * scale).toInt(),
        (right * scale).toInt(),
        (bottom * scale).toInt()
    )
}
