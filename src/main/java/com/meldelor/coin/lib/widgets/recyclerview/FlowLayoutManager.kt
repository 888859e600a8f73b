package com.meldelor.coin.lib.widgets.recyclerview

import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out left to right and wraps to a new row when the next item does not fit, like
 * tags. Rows are as tall as their tallest item; the list scrolls vertically. Meant for short lists
 * (all items are laid out).
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    private var verticalOffset = 0
    private var totalHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            verticalOffset = 0
            totalHeight = 0
            return
        }
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        val frames = ArrayList<Rect>(itemCount)
        val views = ArrayList<android.view.View>(itemCount)
        for (position in 0 until itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val itemWidth = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            val itemHeight = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
            if (x + itemWidth > right && x > paddingLeft) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            frames.add(Rect(x, y, x + itemWidth, y + itemHeight))
            views.add(view)
            x += itemWidth
            rowHeight = maxOf(rowHeight, itemHeight)
        }
        totalHeight = y + rowHeight + paddingBottom
        verticalOffset = verticalOffset.coerceIn(0, maxOf(0, totalHeight - height))
        for (index in views.indices) {
            val frame = frames[index]
            layoutDecoratedWithMargins(
                views[index],
                frame.left,
                frame.top - verticalOffset,
                frame.right,
                frame.bottom - verticalOffset
            )
        }
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxOffset = maxOf(0, totalHeight - height)
        val consumed = (verticalOffset + dy).coerceIn(0, maxOffset) - verticalOffset
        verticalOffset += consumed
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
