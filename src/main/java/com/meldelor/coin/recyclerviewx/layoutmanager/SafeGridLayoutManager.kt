/*
 * Grid layout manager whose layout pass catches anything the standard grid layout throws, prints
 * its stack trace and returns normally.
 */
package com.meldelor.coin.recyclerviewx.layoutmanager

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SafeGridLayoutManager : GridLayoutManager {

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    constructor(context: Context, spanCount: Int, orientation: Int) :
        super(context, spanCount, orientation, false)

    @SuppressLint("LongLogTag")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) =
        runCatching {
            super.onLayoutChildren(recycler, state)
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault(Unit)
}
