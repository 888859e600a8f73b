/*
 * Draws the price line through the library's LineChartRenderer, then adds a white ring with a dot
 * on the two entries passed in as maximum and minimum, coloured like the first data set. The
 * entries are turned into pixels with the chart's transformer at each draw, so the dots follow
 * zoom, scroll and the vertical animation.
 */
package com.meldelor.coin.client.widgets.recognition.chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.MPPointD
import com.github.mikephil.charting.utils.ViewPortHandler
import com.meldelor.coin.extensions.dpToPx

/**
 * Line renderer of the price chart that also marks the highest and the lowest point with a
 * ringed dot. With [replenish] (one price drawn as two equal points) only the last point is real,
 * and both extremes are that point, so a single dot is drawn.
 */
class JDLineChartRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val maxEntry: Entry,
    private val minEntry: Entry,
    private val replenish: Boolean,
) : LineChartRenderer(chart, animator, viewPortHandler) {

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    /**
     * A 3dp dot over a 5dp ring leaves a white border 2dp wide around the dot.
     */
    private val dotRadius = 3.dpToPx().toFloat()
    private val ringRadius = 5.dpToPx().toFloat()

    override fun drawExtras(c: Canvas) {
        super.drawExtras(c)
        val set = mChart.lineData?.getDataSetByIndex(0) ?: return
        dotPaint.color = set.color
        val trans = mChart.getTransformer(set.axisDependency)
        val points = if (replenish || maxEntry === minEntry) listOf(maxEntry) else listOf(maxEntry, minEntry)
        points.forEach { entry ->
            val pix: MPPointD = trans.getPixelForValues(entry.x, entry.y * mAnimator.phaseY)
            val x = pix.x.toFloat()
            val y = pix.y.toFloat()
            // The pooled point is read before it is recycled, because the pool may hand it out
            // again.
            MPPointD.recycleInstance(pix)
            // An extreme scrolled or zoomed out of the plot area gets no dot.
            if (!mViewPortHandler.contentRect.contains(x, y)) return@forEach
            c.drawCircle(x, y, ringRadius, ringPaint)
            c.drawCircle(x, y, dotRadius, dotPaint)
        }
    }
}
