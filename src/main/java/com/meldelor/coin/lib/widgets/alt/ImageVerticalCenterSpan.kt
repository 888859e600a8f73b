/*
 * An ImageSpan that centres its drawable vertically on the surrounding text instead of sitting on
 * the baseline. getSize rewrites the line's font metrics around the text centre, and draw
 * translates the canvas so the drawable's centre lines up with the text centre. The drawable's
 * bounds must already be set, since both methods read them.
 */
package com.meldelor.coin.lib.widgets.alt

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class ImageVerticalCenterSpan constructor(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b = drawable
        canvas.save()
        val fm = paint.fontMetricsInt
        // Example: baseline y 100, ascent -30, descent 8, drawable height 14 gives 100 + 8 - 19 -
        // 7 = 82, putting the drawable's centre at 89, the text centre.
        val transY = (y + fm.descent
                - (fm.descent - fm.ascent) / 2
                - (b.bounds.bottom - b.bounds.top) / 2)
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d = drawable
        val rect = d.bounds
        // fm is null when only the width is being asked for; otherwise the line's ascent and
        // descent are replaced with the drawable's extent centred on the font centre.
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = rect.bottom - rect.top
            val centerY: Int = fmPaint.ascent + fontHeight / 2
            fm.ascent = centerY - drHeight / 2
            fm.top = fm.ascent
            fm.bottom = centerY + drHeight / 2
            fm.descent = fm.bottom
        }
        // The width is the right bound, which equals the drawable width only when its left bound
        // is 0.
        return rect.right
    }
}
