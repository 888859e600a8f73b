/*
 * Lets a scrollable first child inside a ViewPager2 keep drags along the pager's axis while it can
 * still scroll that way. On every intercepted event, handleTouch finds the nearest ViewPager2
 * ancestor. It claims the gesture on down and re-decides on each move past the touch slop. The
 * host itself never intercepts; it only steers the parent chain through
 * requestDisallowInterceptTouchEvent.
 */
package com.meldelor.coin.lib.widgets.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.meldelor.coin.lib.uikit.banner.FancyBanner
import kotlin.math.absoluteValue
import kotlin.math.sign

class ViewPager2NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) v = v.parent as? View
            return v as? ViewPager2
        }

    private fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // Finger travel and scroll direction are opposite: a positive delta, with the finger
        // moving right or down, checks whether the child can scroll toward earlier content.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> {
                val scrollable = child?.canScrollHorizontally(direction) ?: false
                // 內容View不能滾動時，FancyBanner 也視為可橫向滾動
                scrollable || child is FancyBanner
            }

            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleTouch(event: MotionEvent) {
        val vp = parentViewPager ?: return
        val orientation = vp.orientation

        val childEdge = canScrollInDirection(orientation, -1f)
        // A child that cannot scroll either way along the pager's axis leaves every event to the
        // default handling.
        if (!childEdge && !canScrollInDirection(orientation, 1f)) return

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Movement along the pager's axis is halved, so it must be twice as long to pass
                // the slop or to beat the cross axis. Example: on a horizontal pager, raw dx 40
                // and dy 25 give 20 against 25, so the drag counts as cross-axis and the parent
                // may intercept.
                val dx = (event.x - startX) * (if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) 0.5f else 1f)
                val dy = (event.y - startY) * (if (orientation == ViewPager2.ORIENTATION_VERTICAL) 0.5f else 1f)
                if (dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {
                    val isVertical = orientation == ViewPager2.ORIENTATION_VERTICAL
                    parent.requestDisallowInterceptTouchEvent(
                        if (isVertical == (dy.absoluteValue > dx.absoluteValue)) {
                            if (canScrollInDirection(orientation, if (isVertical) dy else dx)) {
                                true
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    )
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouch(e)
        return super.onInterceptTouchEvent(e)
    }
}
