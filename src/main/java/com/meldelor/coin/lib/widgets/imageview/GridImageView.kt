/*
 * Shows a list of image URLs as a three-column grid, with its own adapter and view holder set up
 * in every constructor. setList copies the given strings into items and refreshes the adapter, and
 * each bound cell loads its URL into the image view of the inflated item layout.
 */
package com.meldelor.coin.lib.widgets.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.util.ListUtil
import com.meldelor.coin.lib.widgets.R
import com.meldelor.coin.lib.widgets.databinding.WidgetItemGridImageviewBinding

class GridImageView : RecyclerView {
    private val items = mutableListOf<String>()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // Nested scrolling is turned off so an enclosing scrolling parent gets no nested scroll
        // events from this list.
        this.isNestedScrollingEnabled = false
        layoutManager = GridLayoutManager(context, 3)
        adapter = MyAdapter()
    }

    fun setList(list: List<String>?) {
        // A null list keeps the current images; an empty list clears them.
        if (list == null) return
        items.clear()
        items.addAll(list)
        // Rebinds every cell, since the whole item list is replaced.
        adapter?.notifyDataSetChanged()
    }

    inner class MyAdapter : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val root: View = LayoutInflater.from(context).inflate(R.layout.widget_item_grid_imageview, parent, false)
            return ViewHolder(root)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            with(holder.binding) {
                ivPic.loadUrl(items[position])
            }
        }

        override fun getItemCount() = ListUtil.size(items)
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        val binding: WidgetItemGridImageviewBinding

        constructor(itemView: View) : super(itemView) {
            // Bound once per holder, so rebinding reuses the same view references.
            binding = WidgetItemGridImageviewBinding.bind(itemView)
        }
    }
}
