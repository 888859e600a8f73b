/*
 * Watches touches on a RecyclerView without ever claiming them. When the finger moves clearly
 * sideways, it reports the adapter position under the finger-down point, once per gesture.
 * ACTION_DOWN records the start and resets isDragging, ACTION_MOVE tests the threshold until it
 * fires, and ACTION_UP or ACTION_CANCEL resets the state.
 */
package com.meldelor.coin.client.adapter.gallery

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalDragTriggerListener(
    private val startSlideSelectionListener: (startPosition: Int) -> Unit
) : RecyclerView.OnItemTouchListener {
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) {
                    // Example: dx 40 with dy 20 triggers, since 40 > 30 and 40 > 30; dx 40 with dy
                    // 30 does not, since 40 is not above 45.
                    val dx = abs(e.x - downX)
                    val dy = abs(e.y - downY)
                    // 只有横向移动明显时，才触发滑动选择
                    if (dx > 30f && dx > dy * 1.5f) {
                        // The start point, not the current one, picks the child. If no child or no
                        // position is found, isDragging stays false and later moves retry.
                        val child = rv.findChildViewUnder(downX, downY)
                        if (child != null) {
                            val position = rv.getChildAdapterPosition(child)
                            if (position != RecyclerView.NO_POSITION) {
                                startSlideSelectionListener(position)
                                isDragging = true
                            }
                        }
                    } else {
                        return false
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
            }
        }
        // Always false, so scrolling and clicks go on as usual and RecyclerView never calls
        // onTouchEvent below.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    companion object
}
