/*
 * Fills the marker from the touched entry's LineChartItemBean, and getOffset places it so that its
 * bottom centre sits on the point.
 */
package com.meldelor.coin.client.widgets.recognition.chart

import android.content.Context
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.collect.trends.LineChartItemBean
import com.meldelor.coin.client.databinding.ChartJdMarkerViewBinding

/**
 * Marker of the price chart: the date and price of the touched point, centred above it.
 */
class JDMarkerView(context: Context) : MarkerView(context, R.layout.chart_jd_marker_view) {

    private val binding = ChartJdMarkerViewBinding.bind(getChildAt(0))

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // An entry that carries other data, or none, leaves both texts empty.
        val item = e?.data as? LineChartItemBean
        binding.tvDate.text = item?.date.orEmpty()
        binding.tvValue.text = item?.price?.let { "$$it" }.orEmpty()
        // The library's refreshContent re-measures the marker, so it runs after the texts change
        // and getOffset then sees their new size.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // For a marker 120 by 60 px the offset is (-60, -60).
        return MPPointF(-(width / 2f), -height.toFloat())
    }
}
