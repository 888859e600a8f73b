/*
 * Reserves space for, and paints, a ColorDrawable divider around each visible RecyclerView child.
 * getItemOffsets and drawDividers both ask hasDividerAbove and hasDividerBelow, which subclasses
 * override; by default only a divider below is used. Painting spans the parent width, or the area
 * inside its padding when clipToPadding is set, narrowed by leftInset and rightInset.
 */
package com.meldelor.coin.recyclerviewx

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class DividerDecoration : RecyclerView.ItemDecoration() {
    var divider: ColorDrawable? = null
    var leftInset = 0

    var rightInset = 0

    var dividerHeight = 0
    /**
     * Reused for every child, because getDecoratedBoundsWithMargins overwrites it on each call.
     */
    private lateinit var bounds: Rect

    private fun drawDividers(canvas: Canvas, parent: RecyclerView) {
        // Save and restore keep the padding clip from affecting later drawing on the same canvas.
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(child)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY makes the divider follow a child while it animates; the divider
            // fills the last dividerHeight pixels of the decorated bounds, so bottom 300 and
            // height 2 draw from 298 to 300.
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - dividerHeight
            if (hasDividerAbove(viewHolder)) {
                divider?.setBounds(left + leftInset, 0, right - rightInset, dividerHeight)
                divider?.draw(canvas)
            }
            if (hasDividerBelow(viewHolder)) {
                divider?.setBounds(left + leftInset, top, right - rightInset, bottom)
                divider?.draw(canvas)
            }
        }
        canvas.restore()
    }

    open fun hasDividerBelow(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    open fun hasDividerAbove(viewHolder: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (divider == null) {
            // Without a divider, no gap is reserved around any item.
            outRect[0, 0, 0] = 0
            return
        }
        val viewHolder = parent.getChildViewHolder(view)
        outRect[0, if (hasDividerAbove(viewHolder)) dividerHeight else 0, 0] =
            if (hasDividerBelow(viewHolder)) dividerHeight else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        drawDividers(c, parent)
    }

    init {
        bounds = Rect()
    }
}
