/*
 * A View that draws detection boxes over the screen. setData stores a list and requests a redraw.
 * onDraw then outlines each box's transformationRect in green and centres a cyan label on it. The
 * label is the 1-based index, the category and zxd to two decimals. A null list draws nothing.
 */
package com.meldelor.coin.client.test

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.meldelor.coin.extensions.spToPx

class TestCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    // 画笔
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Configured in init as a filled, centred cyan text paint of 26sp. Centred alignment is what
     * lets the box's centreX serve as the text's x position.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 数据列表
    private var boxes: List<DetectBoxInfoBean>? = null

    init {
        strokePaint.color = Color.GREEN
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 3f

        textPaint.textSize = 26.spToPx()
        textPaint.color = Color.CYAN
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        boxes?.forEachIndexed { index, box ->
            // 绘制矩形框
            canvas.drawRect(box.transformationRect, strokePaint)

            // 绘制文本（编号 + 类型 + 置信度）
            val fontMetrics = textPaint.fontMetrics
            // Centres the text vertically on the rectangle. fontMetrics.top is negative and bottom
            // is positive, so the baseline is centreY − (top + bottom)/2. For example, with top
            // −30, bottom 8 and centreY 100, the baseline is 111.
            val baseLine = box.transformationRect.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2


            val clock = box.category

            // For example, index 0, category 2 and zxd 0.876 give "1_2_0.88". String.format uses
            // the default locale for the decimal separator.
            canvas.drawText(
                "${index + 1}_${clock}_${String.format("%.2f", box.zxd)}", // 保留两位小数
                box.transformationRect.centerX().toFloat(),
                baseLine.toInt().toFloat(),
                textPaint
            )
        }
    }

    /**
     * 设置数据并刷新绘制
     * @param y 新的检测框数据
     */
    fun setData(y: List<DetectBoxInfoBean>?) {
        boxes = y
        // postInvalidate can be called from any thread, so the camera and detection callbacks can
        // hand data in directly.
        postInvalidate()
    }

}
