/*
 * Draws a list of values as a polyline. setData copies the values and colours and invalidates.
 * onDraw maps each value to a point inside the padded area, fills the closed shape under the line,
 * then strokes the line over it. Nothing is cached between draws, so the paths and the gradient
 * are rebuilt on every frame.
 */
package com.meldelor.coin.client.widgets.recognition.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.meldelor.coin.extensions.dpToPx

/**
 * Small price line of the trends list: the values spread evenly over the width, scaled between
 * their minimum and maximum, with a vertical gradient fill under the line.
 */
class SparkLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f.dpToPx().toFloat()
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    /**
     * Holds a copy, so later changes to the caller's list are not drawn until setData is called
     * again.
     */
    private val values = mutableListOf<Float>()
    private var fillStartColor = 0
    private var fillEndColor = 0

    /** Shows [data]; fewer than two values draw nothing. */
    fun setData(
        data: List<Float>,
        @ColorInt lineColor: Int,
        @ColorInt fillStartColor: Int,
        @ColorInt fillEndColor: Int
    ) {
        values.clear()
        values.addAll(data)
        linePaint.color = lineColor
        this.fillStartColor = fillStartColor
        this.fillEndColor = fillEndColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.size < 2 || width == 0 || height == 0) return
        // The stroke width is kept clear on every side so the round caps and joins are not clipped
        // at the view's edges.
        val inset = linePaint.strokeWidth
        val left = paddingLeft + inset
        val top = paddingTop + inset
        val right = width - paddingRight - inset
        val bottom = height - paddingBottom - inset
        val min = values.minOrNull() ?: 0f
        val max = values.maxOrNull() ?: 0f
        val range = max - min
        // With 100 px between left and right and five values, the points fall every 25 px.
        val stepX = (right - left) / (values.size - 1)
        val line = Path()
        values.forEachIndexed { i, v ->
            val x = left + i * stepX
            // A flat series is drawn through the middle.
            val y = if (range == 0f) (top + bottom) / 2f else bottom - (v - min) / range * (bottom - top)
            if (i == 0) line.moveTo(x, y) else line.lineTo(x, y)
        }
        // The fill runs down to the view's bottom edge, not to the inset bottom, so no gap shows
        // under it.
        val fill = Path(line).apply {
            lineTo(right, height.toFloat())
            lineTo(left, height.toFloat())
            close()
        }
        fillPaint.shader = LinearGradient(
            0f, top, 0f, height.toFloat(), fillStartColor, fillEndColor, Shader.TileMode.CLAMP
        )
        canvas.drawPath(fill, fillPaint)
        canvas.drawPath(line, linePaint)
    }
}
