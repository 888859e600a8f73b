/*
 * A replacement span that draws its text over a rounded rectangle in a given colour, adding fixed
 * horizontal padding on both sides. getSize and draw measure with the same paint, so the reserved
 * width matches the drawn background.
 */
package com.meldelor.coin.lib.widgets.alt

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.meldelor.coin.extensions.dp

class RoundBackgroundColorSpan(
    private val textColor: Int,
    private val backgroundColor: Int,
    private val cornerRadius: Int
) : ReplacementSpan() {
    /**
     * Fixed padding added to both sides of the text.
     */
    private val horizontalPadding  = 3.dp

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
        val oldColor = paint.color
        paint.color = backgroundColor

        // 绘制矩形
        val rectF = RectF(x, top.toFloat(), x + paint.measureText(text, start, end) + horizontalPadding + horizontalPadding, bottom.toFloat())
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        paint.color = textColor
        // The text keeps the line's baseline and is shifted right by the left padding.
        canvas.drawText(text, start, end, x + horizontalPadding, y.toFloat(), paint)
        paint.color = oldColor
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Example: text width 50 and padding 9 give 68; a fractional total is truncated by toInt.
        return (paint.measureText(text, start, end) + (horizontalPadding * 2)).toInt()
    }
}
