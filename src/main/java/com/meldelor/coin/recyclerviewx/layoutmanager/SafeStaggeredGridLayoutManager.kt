/*
 * Staggered grid layout manager that guards the layout pass and both item-update callbacks. Each
 * runs the parent implementation inside runCatching and, only when that throws, writes the stack
 * trace to Log.e under one shared tag, then returns normally.
 */
package com.meldelor.coin.recyclerviewx.layoutmanager

import android.annotation.SuppressLint
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SafeStaggeredGridLayoutManager(spanCount: Int, @RecyclerView.Orientation orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {

    /**
     * The tag is 25 characters, longer than the 23 that lint allows for log tags, hence the
     * suppression.
     */
    @SuppressLint("LongLogTag")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Inside run, this is the caught Throwable; a successful call gives null and skips
        // logging.
        runCatching { super.onLayoutChildren(recycler, state) }.exceptionOrNull()?.run {
            Log.e(
                "RecyclerViewLayoutManager",
                "onLayoutChildren Error: ${Log.getStackTraceString(this)}"
            )
        }
    }

    @SuppressLint("LongLogTag")
    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        runCatching { super.onItemsUpdated(recyclerView, positionStart, itemCount) }
            .exceptionOrNull()?.run {
                Log.e(
                    "RecyclerViewLayoutManager",
                    "onItemsUpdated Error: ${Log.getStackTraceString(this)}"
                )
            }
    }

    @SuppressLint("LongLogTag")
    override fun onItemsUpdated(
        recyclerView: RecyclerView,
        positionStart: Int,
        itemCount: Int,
        payload: Any?
    ) {
        // Same guard for the payload variant; its log message reads the same as the three-argument
        // overload's.
        runCatching { super.onItemsUpdated(recyclerView, positionStart, itemCount, payload) }
            .exceptionOrNull()
            ?.run {
                Log.e(
                    "RecyclerViewLayoutManager",
                    "onItemsUpdated Error: ${Log.getStackTraceString(this)}"
                )
            }
    }
}
