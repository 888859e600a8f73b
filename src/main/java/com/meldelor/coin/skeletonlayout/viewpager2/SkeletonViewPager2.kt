/*
 * Applies the same show and hide swap to a ViewPager2: show sets the skeleton adapter on the pager
 * and hide puts back the stored adapter.
 */
package com.meldelor.coin.skeletonlayout.viewpager2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.meldelor.coin.skeletonlayout.Skeleton
import com.meldelor.coin.skeletonlayout.SkeletonStyle
import com.meldelor.coin.skeletonlayout.recyclerview.SkeletonRecyclerViewAdapter

class SkeletonViewPager2: Skeleton, SkeletonStyle {

    /**
     * All three fields are lateinit, so they must be assigned before show or hide runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewPager: ViewPager2
    private lateinit var originalAdapter: RecyclerView.Adapter<*>
    private lateinit var skeletonAdapter: SkeletonRecyclerViewAdapter

    override fun show() {
        viewPager.adapter = skeletonAdapter
    }

    override fun hide() {
        viewPager.adapter = originalAdapter
    }
}
