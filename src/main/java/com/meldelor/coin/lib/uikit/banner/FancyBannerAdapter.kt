/*
 * Wraps an inner RecyclerView adapter so the banner pager can loop. In infinite mode it reports
 * Integer.MAX_VALUE items and maps raw positions onto the inner list by modulo, both for binding
 * and for the banner's lookups; otherwise positions pass through. setRealAdapter must run before
 * anything reads the inner adapter.
 */
package com.meldelor.coin.lib.uikit.banner

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FancyBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var infinite: Boolean = false
    private lateinit var realAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    private var hasAdapter: Boolean = false

    /**
     * A multiple of the real count deep in the range, so it maps to page 0 and leaves room to
     * scroll back, e.g. 3 pages give 3000.
     */
    fun getStartPosition(): Int {
        return (if (infinite) realAdapter.itemCount * 1000 else 0).apply {
            Log.e("FancyBanner", "getStartPosition:" + this)
        }
    }

    fun toRealPosition(position: Int): Int {
        return if (infinite) position % getRealItemCount() else position
    }

    fun getRealItemCount(): Int {
        return realAdapter.itemCount
    }

    fun isAdapterSet(): Boolean {
        return hasAdapter
    }

    fun setInfinite(infinite: Boolean) {
        this.infinite = infinite
    }

    /**
     * Infinite mode with no pages reports 0, so the pager shows nothing.
     */
    override fun getItemCount(): Int {
        return if (infinite && realAdapter.itemCount > 0) {
            Integer.MAX_VALUE
        } else {
            realAdapter.itemCount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return realAdapter.onCreateViewHolder(parent, viewType)
    }

    /**
     * For example, raw position 3004 with 3 pages binds inner item 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var p = position
        if (infinite) {
            p %= realAdapter.itemCount
        }
        realAdapter.onBindViewHolder(holder, p)
    }

    /**
     * The cast lets any adapter type be stored; holders it creates are only handed back to it.
     */
    fun setRealAdapter(adapter: RecyclerView.Adapter<*>) {
        realAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        hasAdapter = true
    }
}
