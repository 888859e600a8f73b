/*
 * Extension helpers that put a skeleton around a view or a RecyclerView. createSkeleton on a View
 * moves the view into a new SkeletonLayout and, when the view had a parent, puts the layout in the
 * same slot with the same layout params. The RecyclerView helpers all build a
 * SkeletonRecyclerView; only applySkeleton accepts a config, and the others use the default one.
 */
@file:JvmName("SkeletonLayoutUtils")

package com.meldelor.coin.skeletonlayout

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.skeletonlayout.recyclerview.SkeletonRecyclerView

/**
 * Wraps this view in a SkeletonLayout. If the view has a parent, the skeleton takes its place and
 * its layout params there.
 */
fun View.createSkeleton(config: SkeletonConfig = SkeletonConfig()): SkeletonLayout {
    val parent = parent as? ViewGroup
    val index = parent?.indexOfChild(this) ?: -1
    val params = layoutParams
    // The view must leave its parent before SkeletonLayout adds it as a child, since a view can
    // have only one parent.
    parent?.removeView(this)
    val skeleton = SkeletonLayout(context, originView = this, config = config)
    // Inside the skeleton, the wrapped view keeps only its width and height, as set in
    // SkeletonLayout's init.
    if (params != null) {
        skeleton.layoutParams = params
    }
    parent?.addView(skeleton, index)
    return skeleton
}

/**
 * While shown, the list displays itemCount rows of listItemLayoutResId as skeletons instead of its
 * adapter; hiding puts the adapter that was set when this was called back.
 */
fun RecyclerView.applySkeleton(
    @LayoutRes listItemLayoutResId: Int,
    itemCount: Int = DEFAULT_SKELETON_ITEM_COUNT,
    config: SkeletonConfig = SkeletonConfig()
): Skeleton = SkeletonRecyclerView(this, listItemLayoutResId, itemCount, config)

fun RecyclerView.createSkeleton(@LayoutRes listItemLayoutResId: Int, itemCount: Int = DEFAULT_SKELETON_ITEM_COUNT): Skeleton =
    applySkeleton(listItemLayoutResId, itemCount)

fun RecyclerView.create(@LayoutRes listItemLayoutResId: Int, itemCount: Int = DEFAULT_SKELETON_ITEM_COUNT): Skeleton =
    applySkeleton(listItemLayoutResId, itemCount)

fun RecyclerView.showSkeleton(@LayoutRes listItemLayoutResId: Int, itemCount: Int = DEFAULT_SKELETON_ITEM_COUNT): Skeleton =
    applySkeleton(listItemLayoutResId, itemCount)

fun RecyclerView.showStatisticsSkeleton(@LayoutRes listItemLayoutResId: Int, itemCount: Int = DEFAULT_SKELETON_ITEM_COUNT): Skeleton =
    applySkeleton(listItemLayoutResId, itemCount)

private const val DEFAULT_SKELETON_ITEM_COUNT = 3
