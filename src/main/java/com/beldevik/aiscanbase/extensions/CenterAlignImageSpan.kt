/*
 * Draws an image span's drawable centred on the midpoint between the text's ascent and descent,
 * rather than sitting on the baseline.
 */
package com.beldevik.aiscanbase.extensions

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenterAlignImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        val fm = paint.fontMetricsInt
        // Ascent is negative, so this is the glyph-box midpoint minus half the drawable height:
        // with y=100, ascent=-40, descent=10 and bounds.bottom=30, it gives (170/2)-15=70.
        val transY = ((y + fm.descent + y + fm.ascent) / 2
                - drawable.bounds.bottom / 2)
        // Saving and restoring keeps the translation from shifting anything drawn later on the
        // canvas.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
