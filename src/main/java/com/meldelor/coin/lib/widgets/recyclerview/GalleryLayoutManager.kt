/*
 * Lays items out in one row or column through LinearLayoutManager and keeps one item centred.
 * attach installs the manager, a SnapHelper and a scroll listener on the RecyclerView.
 * onLayoutCompleted then pads both ends so edge items can reach the middle and, once that padding
 * is settled, centres the requested start position. Every layout and scroll pass hands each
 * visible child's signed distance from the middle to the optional transformer. Selection reports
 * come from the initial centring, from the list coming to rest or, with callbackInFling, from
 * scrolling, and all go through notifySelected, which drops repeats of the last position.
 */
package com.meldelor.coin.lib.widgets.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Gallery-style list: items are snapped to the center of the RecyclerView, the first and last item
 * can reach the center too, an optional ItemTransformer restyles every visible item by its distance
 * from the center, and OnItemSelectedListener reports the centered item.
 *
 * @param orientation RecyclerView.HORIZONTAL (0) or RecyclerView.VERTICAL (1)
 * @param snapHelper  how flings come to rest; a LinearSnapHelper when not given
 */
class GalleryLayoutManager @JvmOverloads constructor(
    orientation: Int,
    private val snapHelper: SnapHelper = LinearSnapHelper()
) : LinearLayoutManager(null, orientation, false) {

    /**
     * fraction is the signed distance of the item's center from the list center, in item sizes:
     * 0 for the centered item, 1 / -1 for its neighbours.
     */
    fun interface ItemTransformer {
        fun transformItem(layoutManager: GalleryLayoutManager, item: View?, fraction: Float)
    }

    fun interface OnItemSelectedListener {
        fun onItemSelected(recyclerView: RecyclerView?, item: View, position: Int)
    }

    /**
     * Set by attach; until then onLayoutCompleted does only the base-class work, and centerOn
     * cannot post retries or scroll.
     */
    private var recyclerView: RecyclerView? = null
    private var itemTransformer: ItemTransformer? = null
    private var onItemSelectedListener: OnItemSelectedListener? = null
    private var callbackInFling = false
    /**
     * Last position handed to the listener; it starts at NO_POSITION, so the first centred item is
     * always reported.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Position still to be centred after the next completed layout; it is consumed once, then set
     * back to NO_POSITION.
     */
    private var pendingPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyCenterItem()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // With callbackInFling, each scroll step re-checks which child the snap helper would
            // pick, and notifySelected filters out steps that keep the same one.
            if (callbackInFling && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                notifyCenterItem()
            }
        }
    }

    /**
     * Installs this layout manager on recyclerView and centers selectedPosition once items are laid
     * out.
     */
    @JvmOverloads
    fun attach(recyclerView: RecyclerView, selectedPosition: Int = 0) {
        this.recyclerView = recyclerView
        // Negative positions become 0; positions past the end are clamped to the last item in
        // onLayoutCompleted.
        pendingPosition = maxOf(0, selectedPosition)
        recyclerView.layoutManager = this
        // the padding set in onLayoutCompleted lets the first and last item reach the center
        recyclerView.clipToPadding = false
        snapHelper.attachToRecyclerView(recyclerView)
        // Removing first keeps a repeated attach from registering the same listener twice.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.requestLayout()
    }

    fun setItemTransformer(itemTransformer: ItemTransformer?) {
        this.itemTransformer = itemTransformer
    }

    /**
     * true: the selection is also reported while a scroll or fling passes over items, not only when
     * the list comes to rest.
     */
    fun setCallbackInFling(callbackInFling: Boolean) {
        this.callbackInFling = callbackInFling
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.onItemSelectedListener = listener
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // Items fill the cross axis and size themselves along the scroll axis.
        return if (orientation == HORIZONTAL) {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // Transforms are reapplied after every layout and every scroll step, so a transformer set
        // later takes effect on the next of these.
        transformItems()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val rv = recyclerView ?: return
        val child = if (childCount > 0) getChildAt(0) else null
        if (child != null) {
            // padding of half the free space on both ends lets the first and last item reach the center
            if (orientation == HORIZONTAL) {
                // Example: a 1080 px wide list with 600 px items gets 240 px padding on each side,
                // which puts the first item's centre at 540. Only the first child's size is used,
                // so items are expected to share one size.
                val edge = maxOf(0, (rv.width - child.width) / 2)
                if (rv.paddingLeft != edge || rv.paddingRight != edge) {
                    // setPadding requests another layout, and returning here defers the start
                    // position to that pass, when the padding already matches.
                    rv.post { rv.setPadding(edge, rv.paddingTop, edge, rv.paddingBottom) }
                    return
                }
            } else {
                val edge = maxOf(0, (rv.height - child.height) / 2)
                if (rv.paddingTop != edge || rv.paddingBottom != edge) {
                    rv.post { rv.setPadding(rv.paddingLeft, edge, rv.paddingRight, edge) }
                    return
                }
            }
        }
        val position = pendingPosition
        if (position != RecyclerView.NO_POSITION && itemCount > 0) {
            pendingPosition = RecyclerView.NO_POSITION
            // Posted so the scroll happens outside the layout pass; centerOn gets two extra tries
            // if the item is not laid out yet.
            rv.post { centerOn(minOf(position, itemCount - 1), 2) }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        transformItems()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        transformItems()
        return scrolled
    }

    private fun centerOn(position: Int, attempts: Int) {
        // When the item is not attached, scrollToPosition brings it into the layout and a posted
        // retry looks again. Once the attempts run out, the call returns without scrolling or
        // reporting.
        val view = findViewByPosition(position)
        if (view == null) {
            if (attempts > 0) {
                scrollToPosition(position)
                recyclerView?.post { centerOn(position, attempts - 1) }
            }
            return
        }
        // The snap helper's [x, y] distance from the item to its snap point; scrolling by it
        // leaves the item where a fling would settle.
        val distance = snapHelper.calculateDistanceToFinalSnap(this, view)
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            recyclerView?.scrollBy(distance[0], distance[1])
        }
        notifySelected(view, position)
    }

    private fun notifyCenterItem() {
        // The child the snap helper would settle on; null when it finds none.
        val view = snapHelper.findSnapView(this) ?: return
        val position = getPosition(view)
        if (position != RecyclerView.NO_POSITION) {
            notifySelected(view, position)
        }
    }

    private fun notifySelected(view: View, position: Int) {
        if (position == selectedPosition) {
            return
        }
        selectedPosition = position
        onItemSelectedListener?.onItemSelected(recyclerView, view, position)
    }

    private fun transformItems() {
        val transformer = itemTransformer ?: return
        val center = if (orientation == HORIZONTAL) {
            // Centre in this manager's coordinates, including the RecyclerView padding set in
            // onLayoutCompleted.
            paddingLeft + (width - paddingLeft - paddingRight) / 2f
        } else {
            paddingTop + (height - paddingTop - paddingBottom) / 2f
        }
        for (index in 0 until childCount) {
            val child = getChildAt(index) ?: continue
            val childCenter: Float
            val childSize: Int
            if (orientation == HORIZONTAL) {
                childCenter = (child.left + child.right) / 2f
                childSize = child.width
            } else {
                childCenter = (child.top + child.bottom) / 2f
                childSize = child.height
            }
            // Example: with the centre at 540, a 600 px child spanning 840 to 1440 has its centre
            // at 1140, so fraction = 600 / 600 = 1. An unmeasured child gets 0.
            val fraction = if (childSize > 0) (childCenter - center) / childSize else 0f
            transformer.transformItem(this, child, fraction)
        }
    }
}
