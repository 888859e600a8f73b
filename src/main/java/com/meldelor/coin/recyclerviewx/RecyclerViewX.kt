/*
 * Extension functions that let a RecyclerView be set up and driven through a RecyclerViewAdapter
 * without touching it directly. bindDataSource installs the adapter over a DataSource, and the
 * layout helpers install the Safe layout managers. The remaining helpers forward registration,
 * notification and loading-state calls to that adapter. Each forwarding helper casts the current
 * adapter with as?, so bindDataSource must run first; otherwise the call silently does nothing.
 * The registration helpers wrap the caller's typed bind lambda in one that casts the holder to VH,
 * an unchecked cast covered by the file-level suppression.
 */
@file:Suppress("UNCHECKED_CAST")

package com.meldelor.coin.recyclerviewx

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.recyclerviewx.layoutmanager.SafeGridLayoutManager
import com.meldelor.coin.recyclerviewx.layoutmanager.SafeLinearLayoutManager
import com.meldelor.coin.recyclerviewx.layoutmanager.SafeStaggeredGridLayoutManager

/**
 * Wraps a lambda as an OnStatusViewHolderClickListener; the int that onStatusClick receives as
 * reason reaches the lambda as its position argument.
 */
inline fun onStatusViewHolderClickListener(crossinline function: (position: Int) -> Unit): OnStatusViewHolderClickListener {
    return object : OnStatusViewHolderClickListener {
        override fun onStatusClick(reason: Int) {
            function(reason)
        }
    }
}

fun RecyclerView.bindDataSource(dataSource: DataSource) {
    adapter = RecyclerViewAdapter(dataSource)
}

fun RecyclerView.setGridLayoutManager(context: Context, spanCount: Int) {
    layoutManager = SafeGridLayoutManager(context, spanCount)
}

fun RecyclerView.setGridLayoutManagerWithOrientation(context: Context, spanCount: Int, orientation: Int) {
    layoutManager = SafeGridLayoutManager(context, spanCount, orientation)
}

fun RecyclerView.setLinearLayoutManager(context: Context) {
    layoutManager = SafeLinearLayoutManager(context)
}

fun RecyclerView.setLinearLayoutManagerWithOrientation(context: Context, orientation: Int) {
    layoutManager = SafeLinearLayoutManager(context, orientation)
}

fun RecyclerView.setReversedLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) {
    layoutManager = SafeLinearLayoutManager(context, orientation, reverseLayout)
}

fun RecyclerView.setStaggeredGridLayoutManager(
    spanCount: Int,
    orientation: Int
) {
    layoutManager = SafeStaggeredGridLayoutManager(spanCount, orientation)
}

fun RecyclerView.refreshAdapter() {
    (adapter as? RecyclerViewAdapter)?.postNotifyDataSetChanged()
}

fun RecyclerView.notifyItemChanged(position: Int) {
    (adapter as? RecyclerViewAdapter)?.notifyItemChangedCompat(position)
}

fun RecyclerView.notifyItemMoved(fromPosition: Int, toPosition: Int) {
    (adapter as? RecyclerViewAdapter)?.notifyItemMovedCompat(fromPosition, toPosition)
}

fun RecyclerView.notifyItemInserted(position: Int) {
    (adapter as? RecyclerViewAdapter)?.notifyItemInsertedCompat(position)
}

fun RecyclerView.setLoadingState(loading: Boolean, failed: Boolean) {
    (adapter as? RecyclerViewAdapter)?.updateLoadState(loading, failed)
}

typealias __PageLoadCallback = (Int) -> Unit

/**
 * Binds one view holder of the registered type.
 */
typealias __BindViewHolder<VH> = (VH) -> Unit

/**
 * Adapts the plain function to the PageLoadCallback interface, passing the position the adapter
 * reports straight through.
 */
fun RecyclerView.setOnPageLoadCallback(onPageLoadCallback: __PageLoadCallback){
    (adapter as? RecyclerViewAdapter)?.setPageLoadCallback(object : PageLoadCallback {
        override fun onPageLoad(position: Int) {
            onPageLoadCallback(position)
        }
    })
}

/**
 * Pairs a data class with a holder class and view type; the bind lambda receives the holder
 * already cast to VH.
 */
fun <T, VH: ViewHolderX<T>>RecyclerView.registerItemType(clazz: Class<*>, classOfViewHolder: Class<VH>, viewType: Int, onBindViewHolder: __BindViewHolder<VH>) {
    (adapter as? RecyclerViewAdapter)?.register(clazz, classOfViewHolder, viewType) { onBindViewHolder(it as VH) }
}

/**
 * Forwards to the adapter's registerFooter, so only a holder class and view type are registered,
 * with no data class.
 */
fun <VH: ViewHolderX<*>>RecyclerView.registerViewType(classOfViewHolder: Class<VH>, viewType: Int, onBindViewHolder: __BindViewHolder<VH>) {
    (adapter as? RecyclerViewAdapter)?.registerFooter(classOfViewHolder, viewType) { onBindViewHolder(it as VH) }
}

/**
 * Forwards to the adapter's registerHeader.
 */
fun <VH: ViewHolderX<*>>RecyclerView.registerLayoutType(classOfViewHolder: Class<VH>, viewType: Int, onBindViewHolder: __BindViewHolder<VH>) {
    (adapter as? RecyclerViewAdapter)?.registerHeader(classOfViewHolder, viewType) { onBindViewHolder(it as VH) }
}

/**
 * Like registerItemType, but also hands the adapter a matched predicate along with the data class.
 */
fun <T, VH: ViewHolderX<T>>RecyclerView.registerMatchedItemType(clazz: Class<*>, classOfViewHolder: Class<VH>, viewType: Int, matched: (data: Any) -> Boolean, onBindViewHolder: __BindViewHolder<VH>) {
    (adapter as? RecyclerViewAdapter)?.registerMulti(clazz, classOfViewHolder, viewType, matched) { onBindViewHolder(it as VH) }
}

/**
 * Forwards to registerStatus keyed by statusType; the default bind lambda does nothing.
 */
fun <VH: ViewHolderX<*>>RecyclerView.addHeaderType(statusType: Int, classOfViewHolder: Class<VH>, viewType: Int, onBindViewHolder: __BindViewHolder<VH> = { }) {
    (adapter as? RecyclerViewAdapter)?.registerStatus(statusType, classOfViewHolder, viewType) { onBindViewHolder(it as VH) }
}

fun RecyclerView.setHeaderVisible(visible: Boolean) {
    (adapter as? RecyclerViewAdapter)?.setHeaderEnabled(visible)
}

fun RecyclerView.setFooterVisible(visible: Boolean) {
    (adapter as? RecyclerViewAdapter)?.setFooterEnable(visible)
}

/**
 * Passes the offset to the adapter's setPreloadOffset.
 */
fun RecyclerView.setStatus(offset: Int) {
    (adapter as? RecyclerViewAdapter)?.setPreloadOffset(offset)
}

/**
 * Forwards to setEmptyEnable.
 */
fun RecyclerView.setRefreshEnabled(enabled: Boolean) {
    (adapter as? RecyclerViewAdapter)?.setEmptyEnable(enabled)
}
