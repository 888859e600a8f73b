/*
 * Header for the trends list that switches between a line chart, an empty state for permitted
 * users and an empty state for users without permission. setData picks the branch from the
 * permission flag and the list contents. Each branch sets the visibility of the chart, both empty
 * containers, the chart span and the tracked-items label, so no stale view stays visible.
 * setTrackedCount only changes the label text and does not depend on the order of calls with
 * setData.
 */
package com.meldelor.coin.client.widgets.collect.trends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.collect.trends.LineChartItemBean
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.databinding.ViewTrendsListHeaderBinding
import com.meldelor.coin.client.widgets.recognition.chart.ChartAxisInitHelper
import com.meldelor.coin.extensions.findActivity
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.util.LoginUtil
import kotlin.jvm.JvmOverloads

class TrendsListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ViewTrendsListHeaderBinding
    private var activity: AppCompatActivity? = null

    init {
        binding = ViewTrendsListHeaderBinding.inflate(LayoutInflater.from(context), this)
        activity = context?.findActivity()

        // The report config value is assigned before the subscription screen is launched with
        // argument 1.
        binding.tvTrendsHeaderEmptySubBtn.setOnSafeClick {
            ReportConfigUtil.config = "101"
            SubscriberOpenVipActivity.start(activity, 1)
        }
    }

    /**
     * The chart, span and tracked-items label are made visible and both empty containers are
     * hidden before the chart helper fills the chart from the list.
     */
    private fun showChart(list: List<LineChartItemBean>) {
        binding.lineChartTest.visibility = VISIBLE

        binding.clTrendsHeaderEmptyContent.visibility = GONE
        binding.clTrendsHeaderEmptyContentUnSub.visibility = GONE

        binding.viewTrendsHeaderChartSpan.visibility = VISIBLE
        binding.tvTrackedItems.visibility = VISIBLE

        ChartAxisInitHelper.setupLineChart(activity, binding.lineChartTest, list)
    }

    /**
     * true means the user has permission but no data: the permitted empty content is shown, with
     * its message chosen by login state. false hides the span and label and shows the content for
     * users without permission.
     */
    private fun showEmptyState(list: Boolean?) {
        binding.lineChartTest.visibility = GONE
        if (list == true) {
            binding.clTrendsHeaderEmptyContentUnSub.visibility = GONE
            binding.clTrendsHeaderEmptyContent.visibility = VISIBLE

            binding.viewTrendsHeaderChartSpan.visibility = VISIBLE
            binding.tvTrackedItems.visibility = VISIBLE

            if (LoginUtil.isTokenValid()) {
                binding.tvEmptyContentTop.text = activity?.getString(R.string.app_my_sc_you_don_t_have_any_asset_records_yet)
            } else {
                binding.tvEmptyContentTop.text = activity?.getString(R.string.app_my_sc_log_in_to_view_trends)
            }
        } else {
            binding.clTrendsHeaderEmptyContentUnSub.visibility = VISIBLE
            binding.clTrendsHeaderEmptyContent.visibility = GONE

            binding.viewTrendsHeaderChartSpan.visibility = GONE
            binding.tvTrackedItems.visibility = GONE
        }
    }

    /**
     * With permission true, a null or empty list leads to the permitted empty state; a null
     * permission is treated like false. The !! below relies on the emptiness check having already
     * rejected null.
     */
    fun setData(list: MutableList<LineChartItemBean>?, hasPermission: Boolean?) {
        if (hasPermission == true) {
            if (ObjectUtils.isNotEmpty(list)) {
                showChart(list!!)
            } else {
                showEmptyState(true)
            }
        } else {
            showEmptyState(false)
        }
    }

    /**
     * Example: trackedCount 3 and maxCount 10 append "(3/10)" directly after the localized label.
     */
    fun setTrackedCount(trackedCount: Int, maxCount: Int){
        binding.tvTrackedItems.text = StringBuilder()
            .append(activity?.getString(R.string.app_my_sc_tracked_items))
            .append("($trackedCount/$maxCount)")
            .toString()
    }
}
