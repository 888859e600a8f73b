/*
 * Shows a row of labelled steps in a seven-column grid and marks how many are done. setClockData
 * replaces the shared list in place and hands the count to the adapter as the index of the last
 * marked item. convert then picks text color, icon and the two side dividers for each item from
 * its position relative to that index, with special cases for the first and last items.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewClockLayoutBinding

class ClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private lateinit var binding: ViewClockLayoutBinding

    private val dataList: MutableList<String> = mutableListOf()

    private val defaultColor = Color.parseColor("#FFEAEEF7")

    private val mAdapter: ClockAdapter by lazy {
        ClockAdapter(dataList)
    }

    init {
        binding =
            ViewClockLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_clock_layout, this))
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.clockRecyclerView.run {
            layoutManager = GridLayoutManager(context, 7)
            setHasFixedSize(true)
            setItemViewCacheSize(7)
            adapter = mAdapter
        }
    }

    fun setClockData(
        completedOrUpComing: Int, data: List<String>, dividerColor: Int = defaultColor
    ) {
        // A negative count leaves the current data untouched; 0 yields selection -1, so nothing is
        // marked. Example: count 3 with seven labels marks items 0 to 2.
        if (completedOrUpComing < 0) return
        dataList.run {
            clear()
            addAll(data)
        }
        // dataList is the same list the adapter was constructed with.
        mAdapter.setNewData(dataList)
        mAdapter.updateSelection(completedOrUpComing - 1, dividerColor)
    }

    private class ClockAdapter(
        data: MutableList<String>
    ) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_clock_view, data) {

        private var selectedPosition: Int = -1
        private var color: Int = Color.parseColor("#FFEAEEF7")

        /**
         * Every item is rebound, because the dividers of any item may depend on the selection.
         */
        fun updateSelection(position: Int, dividerColor: Int) {
            selectedPosition = position
            color = dividerColor
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            val divLeft = holder.getView<View>(R.id.itemClockDivLeft)
            val divRight = holder.getView<View>(R.id.itemClockDivRight)
            val content = holder.getView<TextView>(R.id.itemClockContent)

            content.text = item

            // Marked items: item 0 never gets a left divider, and it gets a gradient right divider
            // only when it is the sole marked item. Later items get a solid left divider and a
            // gradient right divider at the selection boundary. The last item, if marked, uses the
            // VIP icon and no right divider.
            if (holder.layoutPosition <= selectedPosition) {
                content.setTextColor(Color.parseColor("#FF1F4886"))
                holder.setImageResource(R.id.itemClockImg, R.drawable.ic_clock_selected)

                if (holder.layoutPosition == 0) {
                    divLeft.setBackgroundColor(0)

                    if (selectedPosition == 0) {
                        divRight.setBackgroundResource(R.drawable.bg_item_clock_gradation_selected)
                    }
                } else {
                    divLeft.setBackgroundResource(R.drawable.bg_item_clock_selected)

                    if (holder.layoutPosition == selectedPosition) {
                        divRight.setBackgroundResource(R.drawable.bg_item_clock_gradation_selected)
                    } else {
                        divRight.setBackgroundResource(R.drawable.bg_item_clock_selected)
                    }

                    if (holder.layoutPosition == data.size - 1) {
                        holder.setImageResource(
                            R.id.itemClockImg, R.drawable.ic_clock_vip_selected
                        )
                        divRight.setBackgroundColor(0)
                    }
                }
            }

            // Unmarked items: the one right after the selection gets a gradient left divider, or
            // none when nothing is marked, and the plain color on the right; the last item uses
            // the VIP icon with no right divider. With count 3 of seven, item 3 gets the gradient,
            // items 4 and 5 get plain color, and item 6 gets a plain left divider.
            if (holder.layoutPosition > selectedPosition) {
                content.setTextColor(Color.parseColor("#FF9AA0B1"))
                holder.setImageResource(R.id.itemClockImg, R.drawable.ic_clock_empty)

                if (holder.layoutPosition == data.size - 1) {
                    holder.setImageResource(R.id.itemClockImg, R.drawable.ic_clock_vip)
                    divRight.setBackgroundColor(0)

                    if (selectedPosition == data.size - 2) {
                        divLeft.setBackgroundResource(R.drawable.bg_item_clock_gradation)
                    } else {
                        divLeft.setBackgroundColor(color)
                    }
                } else if (holder.layoutPosition == selectedPosition + 1) {
                    if (selectedPosition < 0) {
                        divLeft.setBackgroundColor(0)
                    } else {
                        divLeft.setBackgroundResource(R.drawable.bg_item_clock_gradation)
                    }
                    divRight.setBackgroundColor(color)
                } else {
                    divLeft.setBackgroundColor(color)
                    divRight.setBackgroundColor(color)
                }
            }
        }
    }
}
