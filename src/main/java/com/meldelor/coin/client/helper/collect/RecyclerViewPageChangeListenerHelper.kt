/*
 * Turns RecyclerView scroll events into page events by asking a SnapHelper which child is snapped.
 * Every state change and scroll offset is passed on to the listener. A page selection is reported
 * only when scrolling goes idle on a position that differs from the last one reported.
 */
package com.meldelor.coin.client.helper.collect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class RecyclerViewPageChangeListenerHelper(
    private val snapHelper: SnapHelper,//绑定 RecyclerView
    private val pageChangeListener: OnPageChangeListener?//回调
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at -1, so the first idle state always reports a page, including page 0.
     */
    private var lastSelectedPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        val layoutManager = recyclerView.layoutManager
        val snapView = snapHelper.findSnapView(layoutManager)
        // With no snapped view or no layout manager, the position falls back to 0.
        val selectedPosition = snapView?.let { layoutManager?.getPosition(it) } ?: 0

        pageChangeListener?.let {
            it.onPageScrollStateChanged(recyclerView, newState)

            // Several idle events on the same page report it only once.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastSelectedPosition != selectedPosition) {
                //判断滚动状态
                lastSelectedPosition = selectedPosition
                it.onPageSelected(selectedPosition)
            }
        }
    }

    //dx水平方向偏移量，dy 垂直方向
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        pageChangeListener?.onPageScrolled(recyclerView, dx, dy)
    }

    interface OnPageChangeListener {
        fun onPageScrollStateChanged(recyclerView: RecyclerView, state: Int) {}
        fun onPageScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
        fun onPageSelected(index: Int)
    }
}
