/*
 * Adds a pull-to-zoom effect to a CoordinatorLayout child: as the finger drags down, the child
 * grows and the AppBarLayout and RecyclerView slide down, and on release everything springs back
 * and a refresh callback may fire. onInterceptTouchEvent records where the gesture started and
 * claims a mostly vertical downward drag while the child is near the top, so the following events
 * reach onTouchEvent. onTouchEvent uses that start point to scale and translate the views, then
 * animates back. The start and last Y fields use -1 to mean no gesture in progress.
 */
package com.meldelor.coin.lib.widgets.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.meldelor.coin.extensions.dpToPx
import kotlin.math.abs

class PullZoomBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    private var initialHeight = 0 //初始view的高度
    private var appBarLayout: AppBarLayout? = null
    private var recyclerView: RecyclerView? = null
    var onRefreshListener: SwipeRefreshLayout.OnRefreshListener? = null
    private var pulling = false
    private val translationFactor = 3f
    private val scaleFactor = 1000f

    private var downRawX = -1f
    private var downRawY = -1f
    private var lastRawY = -1f


    /**
     * Only the AppBarLayout is reported as a dependency, so onDependentViewChanged fires for it
     * alone; the RecyclerView is just kept so the pull can move it.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency is RecyclerView) {
            recyclerView = dependency
            return false
        }
        if (dependency is AppBarLayout) {
            appBarLayout = dependency
            return true
        }
        return false
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Follows the app bar only when it scrolls upward (top at or below 0), so the child moves
        // up with a collapsing bar and stays put when the bar's top is positive.
        if (dependency.top <= 0) {
            child.translationY = dependency.top.toFloat()
        }
        return super.onDependentViewChanged(parent, child, dependency)
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        ev: MotionEvent
    ): Boolean {
        // Stores the down position that both this method and onTouchEvent measure deltas from.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                lastRawY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = ev.rawX - downRawX
                val deltaY = ev.rawY - downRawY

                // Only claims mostly vertical drags: a move of dx 10, dy 20 can qualify, while dx
                // 20, dy 10 never does.
                if (abs(deltaY) > abs(deltaX)) {
                    // 向下滑动
                    if (deltaY > 4f && child.translationY > -5) {// 子视图基本处于顶部时才拦截下拉
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }


    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        // Keeps the first nonzero height: before the first layout the child reports 0, so the
        // check runs again on each measure until a real height is seen.
        if (initialHeight == 0) {
            initialHeight = child.height
        }
        return super.onMeasureChild(
            parent,
            child,
            parentWidthMeasureSpec,
            widthUsed,
            parentHeightMeasureSpec,
            heightUsed
        )

    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        // A -1 here means no ACTION_DOWN was recorded for this gesture, so the first event seen
        // becomes the origin.
        if (downRawY == -1f) downRawY = ev.rawY
        if (lastRawY == -1f) lastRawY = ev.rawY

        val deltaY = ev.rawY - downRawY
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // With a 300 px pull, the child scales to 1 + 300 / 1000 = 1.3 and both the app
                // bar and the list move down 300 / 3 = 100 px.
                if (deltaY > 0) { // 下拉
                    child.scaleX = 1f + deltaY / scaleFactor
                    child.scaleY = 1f + deltaY / scaleFactor
                    appBarLayout?.translationY = deltaY / translationFactor
                    recyclerView?.translationY = deltaY / translationFactor
                    pulling = true
                }
                lastRawY = ev.rawY
            }
            else -> {
                if (pulling) {
                    val deltaY = ev.rawY- downRawY
                    // The spring-back is only built when an AppBarLayout was found; it runs from
                    // the pull distance down to 0 over 200 ms.
                    val animator = appBarLayout?.let { ValueAnimator.ofFloat(deltaY, 0f).setDuration(200) }
                    animator?.addUpdateListener { applyPullScale(child, this, it) }
                    animator?.start()

                    // Checked right after start(), before any frame runs, so this still reads the
                    // pull's translation: pull / 3 must exceed 40dp, i.e. about 120dp of finger
                    // travel. Without an AppBarLayout the pull counts as 0.
                    if ((appBarLayout?.translationY ?: 0f) > 40.dpToPx()) {
                        onRefreshListener?.onRefresh()
                    }
                    // Cleared whether or not a refresh fired, so the next release only animates if
                    // that gesture pulled down again.
                    pulling = false
                }
                downRawY = -1f
                lastRawY = -1f
            }
        }
        return super.onTouchEvent(parent, child, ev)
    }

    /**
     * Each animation frame uses the same formulas as the drag, so the views shrink back along the
     * path they grew.
     */
    private fun applyPullScale(view: View, behavior: PullZoomBehavior, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.scaleX = 1f + value / behavior.scaleFactor
        view.scaleY = 1f + value / behavior.scaleFactor
        behavior.appBarLayout?.translationY = value / behavior.translationFactor
        behavior.recyclerView?.translationY = value / behavior.translationFactor
    }
}
