/*
 * Base adapter for banner pages: subclasses give the item layout, the data list and bindItem. This
 * class inflates each page into a BannerViewHolder, takes the count from data and, on each bind,
 * hooks the page's click to onItemClick before calling bindItem.
 */
package com.meldelor.coin.lib.widgets.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.extensions.onClick

abstract class BannerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)

        return BannerViewHolder(view)
    }

    /**
     * item 布局resid
     */
    public abstract fun getLayoutId(): Int

    /**
     * 数据列表
     */
    public abstract val data: List<*>

    open fun onItemClick(position: Int, data: Any?) {}

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * WPTBannerView's wrapper calls this with an index already mapped into data's range, so the
     * extra loop pages still index inside data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.onClick { onItemClick(position, item) }
        bindItem(holder, item, position)
    }

    abstract fun bindItem(holder: RecyclerView.ViewHolder, item: Any?, position: Int)

    /**
     * Banner item 的ViewHolder
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
