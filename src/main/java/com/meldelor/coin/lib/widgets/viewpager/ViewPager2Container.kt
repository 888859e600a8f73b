/*
 * Wraps a ViewPager2 so that drags are shared with the scrolling parent. A drag along the pager's
 * axis keeps the parent out. A cross-axis drag, or a drag past the first or last page, is handed
 * back to the parent. onFinishInflate must find a direct ViewPager2 child before any touch
 * arrives. Pagers with user input disabled, no adapter or at most one item get plain
 * RelativeLayout handling.
 */
package com.meldelor.coin.lib.widgets.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ViewPager2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager2? = null
    private var startX = 0
    private var startY = 0
    private var allowParentIntercept = true

    /**
     * For a mostly horizontal drag, returns true and lets the parent intercept only when the
     * finger moves right on the first page or left on the last; otherwise it keeps the parent out.
     * Example: on page 0 with startX 100, a move to x 160 with absDy 10 gives pos - startX = 60 >
     * 0, so it returns true. It is only reached after the adapter was checked non-null.
     */
    private fun shouldInterceptHorizontal(pos: Int, absDx: Int, absDy: Int): Boolean {
        if (absDx > absDy) {
            val current = viewPager?.currentItem
            val itemCount = viewPager?.adapter!!.itemCount
            if (current == 0 && pos - startX > 0) {
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
            if (current == itemCount - 1 && pos - startX < 0) {
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (absDy > absDx) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    /**
     * Vertical counterpart: the same page-edge test is made on y, with the roles of absDx and
     * absDy swapped.
     */
    private fun shouldInterceptVertical(pos: Int, absDx: Int, absDy: Int): Boolean {
        val current = viewPager?.currentItem
        val itemCount = viewPager?.adapter!!.itemCount
        if (absDy > absDx) {
            if (current == 0 && pos - startY > 0) {
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
            if (current == itemCount - 1 && pos - startY < 0) {
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (absDx > absDy) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                viewPager = child
                break
            }
        }
        // Having no ViewPager2 among the direct children is a layout error, and the later
        // viewPager!! calls rely on this check.
        if (viewPager == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When user input is disabled, all touch handling falls back to RelativeLayout.
        if (!viewPager!!.isUserInputEnabled) {
            return super.onInterceptTouchEvent(ev)
        }
        val adapter = viewPager?.adapter
        if (adapter != null) {
            if (viewPager?.adapter != null && viewPager?.adapter!!.itemCount <= 1) {
                return super.onInterceptTouchEvent(ev)
            }
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = ev.x.toInt()
                    startY = ev.y.toInt()
                    // allowParentIntercept is never reassigned in this class, so this passes false
                    // and leaves the parent free to intercept until a move decides.
                    parent.requestDisallowInterceptTouchEvent(!allowParentIntercept)
                }
                MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
                MotionEvent.ACTION_MOVE -> {
                    val endX = ev.x.toInt()
                    val endY = ev.y.toInt()
                    val absDx = abs(endX - startX)
                    val absDy = abs(endY - startY)
                    val pos: Int
                    if (viewPager!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                        pos = endY
                        // Returning true makes this container take the rest of the gesture from
                        // the pager, which then receives ACTION_CANCEL.
                        if (shouldInterceptVertical(pos, absDx, absDy)) {
                            return true
                        }
                    } else if (viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        pos = endX
                        if (shouldInterceptHorizontal(pos, absDx, absDy)) {
                            return true
                        }
                    }
                }
                // Released on up, as on cancel, so the next gesture starts with the parent allowed
                // to intercept.
                MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
