/*
 * Base for BaseQuickAdapter lists that sends full binds to convertItem and payload binds to
 * onConvertPayloads, and adds a reusable empty-state view and a load-more setup. The empty view is
 * inflated on the first attachEmptyView and reused after that. The two styling methods reach it
 * only after that call; before it, their safe calls find no view and do nothing. Subclasses supply
 * the activity and the item layout id.
 */
package com.meldelor.coin.client.adapter.base

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R

abstract class BaseSimpleAdapter<T, K : BaseViewHolder>(
    protected val mActivity: AppCompatActivity,
    layoutResId: Int,
    list: List<T>? = null,
) : BaseQuickAdapter<T, K>(layoutResId, list) {

    private var emptyView: View? = null
    private val loadMoreView = CustomLoadMoreView()


    override fun convert(helper: K, item: T) {
        convertItem(helper, item)
    }

    override fun convertPayloads(helper: K, item: T, payloads: MutableList<Any>) {
        // Runs the library's own payload handling first, then the subclass hook, which is empty by
        // default.
        super.convertPayloads(helper, item, payloads)
        onConvertPayloads(helper, item, payloads)
    }

    protected abstract fun convertItem(helper: K, item: T)

    protected open fun onConvertPayloads(holder: K, item: T, payloads: MutableList<Any>) {

    }

    fun attachEmptyView(recyclerView: RecyclerView) {
        // Inflated only once, so repeated calls, even with a different RecyclerView, reuse the
        // first view along with any styling already applied to it.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(recyclerView.context).inflate(
                R.layout.item_rv_adapter_empty,
                recyclerView,
                false
            )
        }
        setEmptyView(emptyView)
    }

    fun setEmptyBackground(solidColor: String, radius: Int) {
        val container = emptyView?.findViewById<View>(R.id.llEmptyContent)
        val drawable = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            // Color.parseColor throws IllegalArgumentException for strings it can't parse; forms
            // such as "#RRGGBB" or "#AARRGGBB" are accepted.
            setColor(Color.parseColor(solidColor))
        }
        container?.background = drawable
    }

    fun setEmptyImageAndTip(@DrawableRes imageRes: Int, tip: String?) {
        val container = emptyView?.findViewById<View>(R.id.llEmptyContent)
        val iv = emptyView?.findViewById<ImageView>(R.id.ivEmpty)
        val tv = emptyView?.findViewById<TextView>(R.id.tvTip)
        iv?.setImageResource(imageRes)
        tv?.text = tip
    }

    fun enableLoadMore(
        recyclerView: RecyclerView,
        requestLoadMoreListener: RequestLoadMoreListener
    ) {
        setOnLoadMoreListener(requestLoadMoreListener, recyclerView)
    }

    override fun setEmptyView(view: View?) {
        super.setEmptyView(view)
    }

    override fun setOnLoadMoreListener(
        requestLoadMoreListener: RequestLoadMoreListener,
        recyclerView: RecyclerView
    ) {
        super.setOnLoadMoreListener(requestLoadMoreListener, recyclerView)
        // After the listener is registered, sets a pre-load count of 1 and installs the single
        // CustomLoadMoreView instance this adapter holds.
        setPreLoadNumber(1)
        setLoadMoreView(loadMoreView)
    }


}
