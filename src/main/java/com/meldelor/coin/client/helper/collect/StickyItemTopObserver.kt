/*
 * Tracks which item of the chosen view types is pinned at the top of the list while it scrolls.
 * Each scroll recomputes the pinned item from the children currently shown. When it changes, the
 * old item is reported to onStickyChanged with the scroll direction before the new one is reported
 * to onStickyShown. If none qualifies, the old item is reported and the state is cleared.
 * observeScroll attaches the listener and runs one check after layout.
 */
package com.meldelor.coin.client.helper.collect

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyItemTopObserver(
    private val recyclerView: RecyclerView,
    private val stickyItemTypes: Set<Int>,
    private val adapter: RecyclerView.Adapter<*>,
    private val onStickyShown: ((stickyType: Int, stickyPosition: Int) -> Unit)?,
    private val onStickyChanged: ((oldStickyType: Int, oldPosition: Int, direction: ScrollDirection) -> Unit)?
) {

    enum class ScrollDirection { UP, DOWN }

    /**
     * The type and position are null and NO_POSITION together, and each is set or cleared along
     * with the other.
     */
    private var currentStickyType: Int? = null
    private var currentStickyPosition = RecyclerView.NO_POSITION

    /**
     * 更新当前吸顶 item
     */
    private fun updateStickyItem(direction: ScrollDirection) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val childCount = recyclerView.childCount

        // 遍历所有可见 item，找出第一个满足 top <= 0 且类型在 stickyItemTypes 内的 item
        for (i in 0 until childCount) {
            val view = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) continue

            val itemType = adapter.getItemViewType(position)
            val top = view.top
            // Children are checked in layout order, and the first one of a sticky type whose top
            // is at or above the list's top edge wins.
            if (itemType in stickyItemTypes && top <= 0) {
                // 当前吸顶 item
                if (position != currentStickyPosition || itemType != currentStickyType) {
                    // 回调旧 item
                    if (currentStickyType != null) {
                        onStickyChanged?.invoke(currentStickyType!!, currentStickyPosition, direction)
                    }
                    // 回调新 item
                    currentStickyPosition = position
                    currentStickyType = itemType
                    onStickyShown?.invoke(itemType, position)
                }
                // Later children are not checked, even if they also qualify.
                return
            }
        }

        // 没有满足条件的 item，清除当前吸顶状态
        if (currentStickyType != null) {
            onStickyChanged?.invoke(currentStickyType!!, currentStickyPosition, direction)
            currentStickyType = null
            currentStickyPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * 启动监听
     */
    fun observeScroll() {
        // Each call adds another scroll listener, so calling this twice runs every update twice.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // A positive dy is labelled UP; dy of 0 is labelled DOWN.
                val direction = if (dy > 0) ScrollDirection.UP else ScrollDirection.DOWN
                updateStickyItem(direction)
            }
        })

        // 初始化
        recyclerView.post { updateStickyItem(ScrollDirection.UP) }
    }
}
