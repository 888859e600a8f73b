/*
 * Advances a RecyclerView past its last visible item at a fixed interval while the activity is
 * resumed. Construction registers a lifecycle observer that starts the loop on resume and cancels
 * it on stop or destroy. It also adds a scroll listener that pauses advancing whenever the list is
 * not idle. Each tick scrolls and then reschedules itself, so the loop runs until its stored
 * handle is cancelled.
 */
package com.meldelor.coin.lib.util

import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.postDelayedTask

class RecyclerViewAutoScrollUtil(
    private val activity: AppCompatActivity,
    private val recyclerView: RecyclerView
) {

    /**
     * False during any non-idle scroll state, including this class's own smooth scroll. Ticks then
     * reschedule without moving.
     */
    private var autoScrollEnabled = true

    private var cancelable: Cancelable? = null

    private val smoothScroller = object : LinearSmoothScroller(activity) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Sets milliseconds per pixel: density 3 gives 1 ms, and density 1 gives 3 ms.
            return 3f / (displayMetrics?.density ?: 1f)
        }
    }

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    startAutoScroll()
                }
                Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
                    stopAutoScroll()
                }
                else -> {
                }
            }
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                autoScrollEnabled =
                    newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }

    fun startAutoScroll() {
        // Each call cancels the previously stored task before replacing the handle, so only one
        // loop runs at a time.
        cancelable?.cancel()
        cancelable = recyclerView.postDelayedTask(2000) {
            scrollToNextItem(this)
        }
    }

    fun stopAutoScroll() {
        cancelable?.cancel()
    }

    companion object {
        private fun scrollToNextItem(util: RecyclerViewAutoScrollUtil) {
            // With the last visible position at 4, the target is 5, and it snaps to the start of
            // the list.
            if ((util.recyclerView.adapter?.itemCount ?: 0) > 0 && util.autoScrollEnabled) {
                val lastVisibleItemPosition =
                    (util.recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                val nextPosition = lastVisibleItemPosition + 1
                util.smoothScroller.targetPosition = nextPosition
                (util.recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(util.smoothScroller)
            }
            // Rescheduling happens even when the scroll was skipped, which keeps the loop alive.
            util.startAutoScroll()
        }
    }
}
