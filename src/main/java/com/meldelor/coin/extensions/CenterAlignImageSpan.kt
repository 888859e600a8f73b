/*
 * Draws an ImageSpan's drawable centred vertically on the text line. draw averages the glyph top
 * (y + ascent) and bottom (y + descent), then subtracts half of the drawable's bounds.bottom. For
 * example, y=40, ascent=-30 and descent=10 give a centre of 30, so a 20-high drawable is drawn
 * from 20.
 */
package com.meldelor.coin.extensions

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * @desc   居中对齐的图片跨度
 */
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
        val fontMetricsInt = paint.fontMetricsInt
        val fontHeight = fontMetricsInt.descent + y + y + fontMetricsInt.ascent
        val centerY = fontHeight / 2
        val halfDrawableHeight = drawable.bounds.bottom / 2
        val transitionY = centerY - halfDrawableHeight
        canvas.save()
        canvas.translate(x, transitionY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
