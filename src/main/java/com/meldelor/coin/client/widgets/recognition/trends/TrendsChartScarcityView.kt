/*
 * Lists scarcity price points for the trends chart as date and price rows in a vertical
 * RecyclerView, and an optional label can precede each price. The adapter is built once in init
 * around this view's own items list. setData refills that same list and notifies the adapter, so
 * the rows show the last data passed in.
 */
package com.meldelor.coin.client.widgets.recognition.trends

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.collect.trends.LineChartItemBean
import com.meldelor.coin.client.databinding.ViewTrendsChartScarcityBinding
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.getActivity
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class TrendsChartScarcityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTrendsChartScarcityBinding

    /**
     * The adapter shares this list by reference, so it must be changed in place and never
     * reassigned, or the adapter keeps showing the old rows.
     */
    private val items: ArrayList<LineChartItemBean> = arrayListOf()
    private var label: String? = null

    private val activity: AppCompatActivity?

    init {
        val currentView = LayoutInflater.from(context)
            .inflate(R.layout.view_trends_chart_scarcity, this)
        binding = ViewTrendsChartScarcityBinding.bind(currentView)
        activity = context.getActivity()
        setupAdapter()
    }

    private fun setupAdapter() {
        // Without an activity no adapter is attached. setData then only updates the fields,
        // because its notify call is skipped.
        val act = this.activity ?: return
        val rvChartScarcity = binding.rvChartScarcity
        rvChartScarcity.setLinearLayoutManager(act)
        val adapter = object : BaseSimpleAdapter<LineChartItemBean, BaseViewHolder>(
            act, R.layout.item_trends_chart_scarcity, items
        ) {
            override fun convertItem(helper: BaseViewHolder, item: LineChartItemBean) {
                // The dotted line is hidden only on the last row. With three items it shows on
                // rows 0 and 1.
                helper.getView<View?>(R.id.viewScarcityDottedLine)?.setVisibleOrGone(helper.layoutPosition != items.size - 1)
                helper.getView<TextView?>(R.id.tvScarcityTime)?.text = item.date ?: ""
                helper.getView<TextView?>(R.id.tvScarcityPrice)?.let {
                    // Example: label "Avg " and a price whose text is 12.5 give "Avg 12.5", and
                    // only the price part gets a 16 dip size span. A null label adds nothing.
                    it.text = SpannableStringBuilder()
                        .append(label ?: "").append(item.price.toString()
                            .applySpans(AbsoluteSizeSpan(16, true)))
                }
            }
        }
        rvChartScarcity.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<LineChartItemBean>?, label: String?) {
        this.label = label
        this.items.clear()
        items?.let { this.items.addAll(it) }
        binding.rvChartScarcity.adapter?.notifyDataSetChanged()
    }
}
