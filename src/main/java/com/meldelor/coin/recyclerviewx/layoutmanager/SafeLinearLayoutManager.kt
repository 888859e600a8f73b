/*
 * Linear layout manager that wraps each layout pass in runCatching, printing the stack trace of
 * any failure instead of letting it propagate out of layout.
 */
package com.meldelor.coin.recyclerviewx.layoutmanager

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SafeLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)

    /**
     * The two-argument form always lays out in normal order, passing reverseLayout as false.
     */
    constructor(context: Context, orientation: Int) : super(context, orientation, false)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
        super(context, orientation, reverseLayout)

    @SuppressLint("LongLogTag")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) =
        runCatching {
            super.onLayoutChildren(recycler, state)
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault(Unit)

}
