/*
 * Turns touches on a camera preview into swipe-left, swipe-right, single-tap and pinch-zoom
 * callbacks. Events with more than one pointer go only to the scale detector. Single-pointer
 * events go first to the tap detector and then to a state machine over the down point and the
 * pending, dragging and scaling flags. ACTION_DOWN resets that state, ACTION_MOVE decides once per
 * gesture whether it is a swipe, and UP or CANCEL clear the flags.
 */
package com.meldelor.coin.client.widgets.camera

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.meldelor.coin.extensions.dp
import kotlin.math.abs

class CameraTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnTouchScrollListener {
        fun onSwipeLeft()
        fun onSwipeRight()
        fun onSingleTap(x: Float, y: Float)
        fun onZoom(zoomIn: Boolean)
    }

    private var isScaling = false

    private var listener: OnTouchScrollListener? = null
    private var downX = 0f
    private var downY = 0f
    /**
     * A move past this distance on either axis turns the gesture from a tap into a drag.
     */
    private val touchSlop = 25.dp
    private var isDragging = false
    private var scrollTriggered = false
    private var isPendingTap = false
    private val scaleDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetector

    init {
        gestureDetector = GestureDetector(context,
            object : GestureDetector.SimpleOnGestureListener() {
                // This runs before ACTION_UP clears the flags below, so a gesture that dragged or
                // pinched reports no tap.
                override fun onSingleTapUp(event: MotionEvent): Boolean {
                    if (!isDragging && !isScaling) {
                        listener?.onSingleTap(event.x, event.y)
                    }
                    return true
                }
            })
        scaleDetector = ScaleGestureDetector(context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                // A scaleFactor above 1 means the fingers spread apart. isScaling then blocks
                // swipes and taps until the next ACTION_DOWN.
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    if (!isDragging) {
                        isScaling = true
                        listener?.onZoom(detector.scaleFactor > 1.0f)
                    }
                    return true
                }
            })
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        // Returning early keeps multi-pointer events out of the tap detector and the swipe logic.
        if (event.pointerCount > 1) {
            // 多点触控
            isDragging = false
            scaleDetector.onTouchEvent(event)
            return true
        } else {
            gestureDetector.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                isDragging = false
                isScaling = false
                isPendingTap = true
                // Returning true claims the gesture, so the later MOVE and UP events reach this
                // view.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // 只有在没有缩放、且允许点击事件触发时才检测滑动
                if (!isScaling && isPendingTap) {
                    val dx = event.x - downX
                    val dy = event.y - downY
                    // Crossing the slop clears isPendingTap, so later MOVE events skip this block
                    // and the swipe is decided only on the first MOVE past the slop. For example,
                    // dx = 30.dp and dy = 10.dp fires onSwipeRight. With dx = 10.dp and dy =
                    // 30.dp, nothing fires for the rest of the gesture.
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        isPendingTap = false
                        isDragging = true // 滑动开始标志
                    }

                    // 横向滑动判定
                    if (isDragging && abs(dx) > abs(dy)) {
                        when {
                            dx > touchSlop -> {
                                if (!scrollTriggered) {
                                    scrollTriggered = false
                                    listener?.onSwipeRight()
                                }
                            }

                            dx < -touchSlop -> {
                                if (!scrollTriggered) {
                                    scrollTriggered = false
                                    listener?.onSwipeLeft()
                                }
                            }
                        }
                    }
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                isScaling = false
                scrollTriggered = false
            }

            MotionEvent.ACTION_UP -> {
                isDragging = false
                isScaling = false
                scrollTriggered = false
            }
        }
        // UP and CANCEL reach the default View handling after their flags are cleared.
        return super.onTouchEvent(event)
    }

    // 设置监听器
    fun setOnTouchScrollListener(listener: OnTouchScrollListener) {
        this.listener = listener
    }
}
