/*
 * Turns two-finger scroll events into scale factors for a CustomTouchListener. onDown clears the
 * baseline distance. The first two-finger scroll then stores the finger distance and their
 * midpoint as the focus. Later scrolls report distance divided by baseline when the distance has
 * changed by more than 1 px and more than 1 ms has passed, and then make that distance the new
 * baseline. The focus point is set only while the baseline is zero, and the same PointF object is
 * passed on every call.
 */
package com.meldelor.coin.client.widgets.crop

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.sqrt

class CustomScaleGestureDetector(mTouchListener: CustomTouchListener) :
    GestureDetector.OnGestureListener {
    private val touchListener: CustomTouchListener = mTouchListener
    private var lastScaleTime: Long = 0
    /**
     * 0 means no baseline yet; it is reset on every onDown.
     */
    private var lastDistance = 0f
    private var focusPoint: PointF = PointF()

    // 两次触发缩放动作的最小距离差值
    private val minDistanceDelta: Int = 1
    // 两次触发缩放动作的最小时间间隔
    private val minIntervalMs: Long = 1

    override fun onDown(e: MotionEvent): Boolean {
        lastScaleTime = System.currentTimeMillis()
        lastDistance = 0f
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // 当有两个手指触摸屏幕时，才会触发缩放动作
        if (e2.pointerCount == 2) {
            // 获取两个手指的坐标
            val x1 = e2.getX(0)
            val x2 = e2.getX(1)
            val y1 = e2.getY(0)
            val y2 = e2.getY(1)

            // 计算两个手指之间的距离
            val distance = sqrt(((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)).toDouble()).toFloat()

            // If both fingers share a point, the distance stays 0 and the baseline is tried again
            // on the next event, so the division below never uses a zero baseline.
            if (lastDistance == 0f) {
                lastDistance = distance;
                focusPoint.x = (x1 + x2) / 2f
                focusPoint.y = (y1 + y2) / 2f
            } else {
                if (System.currentTimeMillis() - lastScaleTime > minIntervalMs
                    && abs(distance - lastDistance) > minDistanceDelta
                ) {
                    // Each factor is relative to the last reported distance. Example: a baseline
                    // of 200 px and a distance of 250 px give 1.25; the baseline becomes 250, so a
                    // later 200 px gives 0.8.
                    val scale = distance / lastDistance
                    touchListener.onScale(scale, focusPoint)
                    lastScaleTime = System.currentTimeMillis()
                    lastDistance = distance
                }
            }
        }
        // Returns true for every scroll, including one-finger scrolls that do nothing.
        return true
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    interface CustomTouchListener {
        fun onScale(scale: Float, focusPoint: PointF)
    }
}
