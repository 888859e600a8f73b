/*
 * A FrameLayout that draws its children through a page-curl mask set by curlFactor. Each
 * assignment computes a fold line from a point on the bottom edge, mirrors the page corners across
 * it, and stores a clip polygon and a flap outline. dispatchDraw clips the children with the
 * polygon and, for negative factors, paints the flap over them.
 */
package com.meldelor.coin.client.widgets.read

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meldelor.coin.extensions.dp2px
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class BookPageFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val clipPath = Path() // 裁剪路径
    private val curlPath = Path() // 卷边路径

    private val strokePaint = Paint()
    private val fillPaint = Paint()

    private val dragPoint = PointF() // 拖拽点
    private val edgePoint = PointF() // 边缘点
    private val reflectedPoint = PointF() // 反射点
    private val reflectedEdgePoint = PointF() // 反射边缘点
    private val controlPoint1 = PointF() // 控制点1
    private val controlPoint2 = PointF() // 控制点2

    private val fillColor = Color.parseColor("#121856")
    private val strokeColor = Color.parseColor("#121856")

    /**
     * Expected range is -1 to 1; a negative value selects the reversed mask and is shifted by 1,
     * so -0.2 gives the same geometry as 0.8.
     */
    var curlFactor: Float = 0f
        set(curl) {
            field = curl
            val reversed = curl < 0
            val c = if (curl < 0) curl + 1 else curl

            // Size is read only here, so a value set before layout or kept across a resize leaves
            // paths built for the old size.
            val width = width
            val height = height

            // 计算拖拽点位置
            dragPoint.set(width * c, height.toFloat())

            // 计算边缘点位置
            if (dragPoint.x > width / 2) {
                // Past half the width the fold meets the right edge, otherwise it meets the top
                // edge at twice x; x > width/2 keeps the division away from zero. Width 1000,
                // height 1600, curl 0.8: drag (800,1600), edge (1000,1200).
                edgePoint.set(width.toFloat(), height - (width - dragPoint.x) * height / dragPoint.x)
            } else {
                edgePoint.set(dragPoint.x * 2, 0f)
            }

            // 计算 edgePoint 和 dragPoint 连线与 x 轴夹角的两倍 alpha
            val alpha = 2 * atan2(
                (height - edgePoint.y).toDouble(),
                (edgePoint.x - dragPoint.x).toDouble()
            )

            // 计算旋转1 和 旋转2 矩阵的元素值
            val cosAlpha = cos(alpha)
            // Rotating by twice the fold angle mirrors across the fold: in that example cos is
            // -0.6 and sin is 0.8, which maps the bottom-right corner to (680,1440).
            val sinAlpha = sin(alpha)

            // 计算反射点位置
            reflectedPoint.set(
                (dragPoint.x + (width - dragPoint.x) * cosAlpha).toFloat(),
                (height - (width - dragPoint.x) * sinAlpha).toFloat()
            )

            // 计算反射边缘点位置
            if (dragPoint.x > width / 2) {
                // When the fold meets the right edge the edge point mirrors to itself; otherwise
                // the top-right corner is mirrored instead.
                reflectedEdgePoint.set(edgePoint.x, edgePoint.y)
            } else {
                reflectedEdgePoint.set(
                    (edgePoint.x + cosAlpha * (width - edgePoint.x)).toFloat(),
                    (-sinAlpha * (width - edgePoint.x)).toFloat()
                )
            }

            // 计算控制点位置
            controlPoint1.set(
                (dragPoint.x + reflectedPoint.x) / 2,
                min(
                    height.toDouble(),
                    ((dragPoint.y + reflectedPoint.y) / 2 + 50.dp2px()).toDouble()
                ).toFloat()
            )
            controlPoint2.set(
                (edgePoint.x + reflectedEdgePoint.x) / 2,
                max(
                    0.0,
                    ((edgePoint.y + reflectedEdgePoint.y) / 2 - 50.dp2px()).toDouble()
                ).toFloat()
            )

            // 绘制裁切Path
            clipPath.reset()
            // Reversed keeps the page left of the fold, adding the top-right corner when the fold
            // hits the right edge; forward keeps only the corner piece right of the fold.
            if (reversed) {
                clipPath.moveTo(0f, 0f)
                if (edgePoint.y != 0f) {
                    clipPath.lineTo(width.toFloat(), 0f)
                }
                clipPath.lineTo(edgePoint.x, edgePoint.y)
                clipPath.lineTo(dragPoint.x, dragPoint.y)
                clipPath.lineTo(0f, height.toFloat())
            } else {
                clipPath.moveTo(width.toFloat(), height.toFloat())
                if (edgePoint.y == 0f) {
                    clipPath.lineTo(width.toFloat(), 0f)
                }
                clipPath.lineTo(edgePoint.x, edgePoint.y)
                clipPath.lineTo(dragPoint.x, dragPoint.y)
            }
            clipPath.close()

            // 绘制翻卷Path
            curlPath.reset()
            curlPath.moveTo(dragPoint.x, dragPoint.y)
            curlPath.quadTo(
                controlPoint1.x, controlPoint1.y,
                reflectedPoint.x, reflectedPoint.y
            )
            curlPath.lineTo(reflectedEdgePoint.x, reflectedEdgePoint.y)
            curlPath.quadTo(
                controlPoint2.x, controlPoint2.y,
                edgePoint.x, edgePoint.y
            )
            curlPath.close()

            invalidate()
        }

    init {
        initPaints()
    }

    private fun initPaints() {
        strokePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 3f
            color = strokeColor
            isAntiAlias = true
        }

        fillPaint.apply {
            style = Paint.Style.FILL
            color = fillColor
            isAntiAlias = true
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // 卷曲系数为 0 或 ±1 时不裁切
        if (curlFactor != 0f && curlFactor != 1f && curlFactor != -1f) {
            canvas.clipPath(clipPath)
        }
        super.dispatchDraw(canvas)
        canvas.restore()

        // 卷曲系数为负时，绘制翻卷Path
        if (curlFactor < 0) {
            // Drawn after restore, so the flap is not clipped: fill first, then a 3px stroke.
            canvas.drawPath(curlPath, fillPaint)
            canvas.drawPath(curlPath, strokePaint)
        }
    }
}
