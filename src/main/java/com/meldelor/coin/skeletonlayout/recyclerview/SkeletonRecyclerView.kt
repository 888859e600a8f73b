/*
 * Swaps a RecyclerView between its own adapter and a placeholder adapter of skeleton rows. The
 * real adapter is captured once at construction. show installs the placeholder adapter and hide
 * restores the captured one. A config observer refreshes the placeholders on every config change.
 */
package com.meldelor.coin.skeletonlayout.recyclerview

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.SkeletonConfig
import com.meldelor.coin.skeletonlayout.SkeletonStyle

class SkeletonRecyclerView(
    private val recyclerView: RecyclerView,
    @LayoutRes
    layoutResId: Int,
    itemCount: Int,
    private val config: SkeletonConfig
) : Skeleton, SkeletonStyle {

    /**
     * Read only at construction, so hide puts back this adapter, even if it was null, rather than
     * one set later.
     */
    private val originalAdapter: RecyclerView.Adapter<*>? = recyclerView.adapter
    private var skeletonAdapter: SkeletonRecyclerViewAdapter = SkeletonRecyclerViewAdapter(layoutResId, itemCount, config)

    init {
        // Redraw the placeholder items whenever the skeleton configuration changes
        config.addObserver { refreshSkeletonAdapter(this) }
    }

    private fun refreshSkeletonAdapter(skeletonRecyclerView: SkeletonRecyclerView) {
        // Rebinding all rows makes each placeholder pick up the new config.
        skeletonRecyclerView.skeletonAdapter.notifyDataSetChanged()
    }

    override fun show() {
        recyclerView.adapter = skeletonAdapter
    }

    override fun hide() {
        recyclerView.adapter = originalAdapter
    }
}
