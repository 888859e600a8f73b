/*
 * Fills a list with a fixed number of identical placeholder rows. Each row is an inflated layout
 * wrapped in a skeleton view that is shown as soon as it is created. Binding does nothing because
 * the rows carry no data.
 */
package com.meldelor.coin.skeletonlayout.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.skeletonlayout.SkeletonConfig
import com.meldelor.coin.skeletonlayout.SkeletonLayout
import com.meldelor.coin.skeletonlayout.createSkeleton

internal class SkeletonRecyclerViewAdapter(
    @LayoutRes
    private val layoutResId: Int,
    private val itemCount: Int,
    private val config: SkeletonConfig
) : RecyclerView.Adapter<SkeletonRecyclerViewHolder>(){

    override fun onBindViewHolder(holder: SkeletonRecyclerViewHolder, position: Int) = Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkeletonRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val skeletonLayout = view.createSkeleton(config)
        // The wrapper takes the inflated view's layout params, so the placeholder row keeps the
        // size declared in the layout.
        skeletonLayout.layoutParams = view.layoutParams
        skeletonLayout.show()
        return SkeletonRecyclerViewHolder(skeletonLayout)
    }

    override fun getItemCount(): Int {
        return this.itemCount
    }
}
