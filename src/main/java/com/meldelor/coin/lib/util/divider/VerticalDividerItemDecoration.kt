/*
 * Reserves a fixed gap below every RecyclerView item except the last, then paints a rectangle into
 * that gap. getItemOffsets sets the space during layout and onDrawOver fills it after the children
 * are drawn, so both skip the final adapter position to stay in step. Height, side margin and
 * paint are private fields that both passes read.
 */
package com.meldelor.coin.lib.util.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws dividers only for a vertical LinearLayoutManager, though the offsets are always applied;
 * nothing is drawn while the paint is unset.
 */
class VerticalDividerItemDecoration : RecyclerView.ItemDecoration() {
    private var dividerHeight = 0
    private var dividerMargin = 0
    private var dividerPaint: Paint? = null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, positions 0 to 3 get a bottom gap and position 4 gets none; with no
        // adapter the bound is -1, so no view gets a gap.
        if (position < (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = dividerHeight
        } else {
            outRect.bottom = 0
        }
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager) {
            if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                val childCount = parent.childCount
                val adapterItemCount = parent.adapter?.itemCount ?: 0
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val position = parent.getChildAdapterPosition(child)
                    // A position of -1 marks a child with no adapter position, such as one being
                    // removed, and the last item has no gap reserved below it.
                    if (position == -1 || position == adapterItemCount - 1) {
                        continue
                    }
                    val left = parent.paddingLeft.toFloat() + dividerMargin
                    val right = (parent.width - parent.paddingRight).toFloat() - dividerMargin
                    // The rectangle starts at the child's bottom edge and is dividerHeight tall,
                    // filling exactly the gap that getItemOffsets reserved.
                    val top = child.bottom.toFloat()
                    val bottom = top + dividerHeight
                    dividerPaint?.let { canvas.drawRect(left, top, right, bottom, it) }
                }
            }
        }
    }
}
