/*
 * Extends LineChart with two touch behaviours. Any highlight is cleared shortly after a gesture
 * ends. Once a drag is judged horizontal, the parent is asked not to intercept the touch stream,
 * so an enclosing scroll container does not take it. Every event is still passed on to LineChart
 * at the end.
 */
package com.meldelor.coin.client.widgets.recognition.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.github.mikephil.charting.charts.LineChart
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.postDelayedTask
import kotlin.math.abs

class JDLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LineChart(context, attrs) {

    /**
     * Holds the pending highlight clear so that the next press can cancel it.
     */
    private var delayedTask: Cancelable? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    private val touchSlop: Int

    init {
        val config = ViewConfiguration.get(context)
        touchSlop = config.scaledTouchSlop
    }

    private var downX = 0f
    private var downY = 0f
    /**
     * The direction is decided at most once per gesture and reset on press, release and cancel.
     */
    private var isHorizontalDrag = false

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        //防误触快捷操作：触摸时暂停倒计时，停止触摸后在执行倒计时
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                delayedTask?.cancel()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Two seconds after the last touch the highlight (and its marker) is cleared; a new
                // down cancels it, so the delay restarts with every gesture.
                delayedTask = postDelayedTask(2_000L) {
                    highlightValue(null)
                }
            }
        }

        //滑动冲突
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时记录
                downX = event.x
                downY = event.y
                isHorizontalDrag = false
                // 不立即请求拦截子父控件，未判断
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                // 首次判断是否水平操作
                if (!isHorizontalDrag) {
                    // The first move past the touch slop fixes the direction. With a slop of 8, dx
                    // 12 and dy 5 mark a horizontal drag, while equal deltas count as vertical.
                    if (dx > touchSlop || dy > touchSlop) {
                        isHorizontalDrag = dx > dy
                    }
                }
                // 每次 MOVE 都确保状态正确
                parent?.requestDisallowInterceptTouchEvent(isHorizontalDrag)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 操作结束，允许父控件继续操作
                parent?.requestDisallowInterceptTouchEvent(false)
                isHorizontalDrag = false
            }
        }

        return super.onTouchEvent(event)
    }
}
