/*
 * Sets up a JDLineChart to plot a price series. Each item becomes an entry at its list index, the
 * highest and lowest points are found, and the axes, marker and renderer are built from them. A
 * single item is drawn as two equal points so a line still appears, and that case also changes the
 * x range and labels. The y range is padded so five labels fall on even steps. Every item must be
 * a LineChartItemBean, because each one is cast without a check.
 */
package com.meldelor.coin.client.widgets.recognition.chart

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.collect.trends.LineChartItemBean
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.logger.WPTLogger

object ChartAxisInitHelper {

    /**
     * Selection events are only logged, at error level, with the selected y value.
     */
    private fun setChartValueSelectListener(lineChart: JDLineChart) {
        lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // 点击某个值时调用，e 是数据点，h 是高亮信息
                WPTLogger.error("tag", "选中了某个值 ${e?.y.toString()}")
            }
            override fun onNothingSelected() {
                // 点击空白处或取消选中时调用
                WPTLogger.error("tag", "没有选中值")
            }
        })
    }

    fun setupLineChart(mActivity: Context?, jdLineChart: JDLineChart, lineChartItemList: List<Any>) {
        // A null context leaves the chart untouched, including any data it already shows.
        mActivity ?: return
        if (ConfigCenter.instance.isDebugMode()) {
            jdLineChart.setLogEnabled(true)
        }
        jdLineChart.setMinOffset(0f)

        setChartValueSelectListener(jdLineChart)

        val entries = mutableListOf<Entry>()

        // 数据过滤：只有一条数据时补足两个点
        val replenish = lineChartItemList.size == 1
        // For one item, both points sit at x 0 and x 1 with the same price and the same item as
        // data, so the drawn line is flat.
        if (replenish) {
            entries.add(
                Entry(
                    0f,
                    (lineChartItemList[0] as LineChartItemBean).chartPrice,
                    lineChartItemList[0]
                )
            )
            entries.add(
                Entry(
                    1f,
                    (lineChartItemList[0] as LineChartItemBean).chartPrice,
                    lineChartItemList[0]
                )
            )
        } else {
            for (i in lineChartItemList.indices) {
                entries.add(
                    Entry(
                        i.toFloat(),
                        (lineChartItemList[i] as LineChartItemBean).chartPrice,
                        lineChartItemList[i]
                    )
                )
            }
        }

        // This is reached only for an empty list, since one item always yields two entries; the
        // chart is cleared rather than left showing old data.
        if (entries.isEmpty()) {
            jdLineChart.clear()
            return
        }

        // 计算最高最低点（相同值时取靠后的点）
        val maxEntry = entries.reduce { acc, entry -> if (entry.y >= acc.y) entry else acc }
        // Example: prices 5, 9, 9, 3 give maxEntry at x 2 and minEntry at x 3.
        val minEntry = entries.reduce { acc, entry -> if (entry.y <= acc.y) entry else acc }

        // 1. 数据集
        val dataSet = LineDataSet(entries, "").apply {
            color = Color.parseColor("#1E40AF")
            lineWidth = 2f
            setDrawFilled(true)
            fillDrawable = mActivity.resources.getDrawable(R.drawable.shape_gradient_032e96_032e96) // 渐变填充
            setDrawCircles(false)
            circleRadius = 1f
            setCircleColor(Color.parseColor("#1E40AF"))
            circleHoleRadius = 2f
            setDrawValues(false)

            mode = LineDataSet.Mode.HORIZONTAL_BEZIER // 贝塞尔曲线
            cubicIntensity = 0.2f
        }
        // 2. 数据对象
        val lineData = LineData(dataSet)

        // 3. 应用到图表
        with(jdLineChart) {
            data = lineData // 设置图表数据

            // 图表描述（右下角的小标签，可选）
            description.isEnabled = false // 不显示

            legend.isEnabled = false // 不显示图例（可选）
            setTouchEnabled(true) // 可触摸
            setScaleEnabled(false) // 不可缩放
            setPinchZoom(false) // 不可双指缩放
            setDrawGridBackground(false) // 不显示背景网格

            // 1. X轴
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM // 坐标轴位置：底部
                setDrawGridLines(false)
                setDrawAxisLine(false)
                axisLineColor = Color.parseColor("#ff0000")
                setAxisLineDashedLine(DashPathEffect(floatArrayOf(8f, 4f), 0f)) // 虚线：实线长8px，空白4px

                // 标签文本
                textColor = Color.parseColor("#80040A23") // 标签文字颜色
                textSize = 14f
                granularity = 1f
                isGranularityEnabled = true
            }


            // A label maps an x value back to its entry's date by truncating it to an index; a
            // value with no entry gets an empty label.
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    if (replenish) {
                        // With replenish, the axis spans 0 to 2 with three labels. x 0 is blanked
                        // here and x 2 has no entry, so only the date at x 1 shows, in the middle.
                        if (value == 0f) {
                            return ""
                        }
                        return (entries.getOrNull(value.toInt())?.data as? LineChartItemBean)?.date ?: ""
                    } else {
                        return (entries.getOrNull(value.toInt())?.data as? LineChartItemBean)?.date ?: ""
                    }
                }
            }

            if (replenish) {
                xAxis.axisMinimum = 0f
                xAxis.axisMaximum = 2f
                xAxis.setAvoidFirstLastClipping(true)
                xAxis.setLabelCount(3, true)
            } else {
                xAxis.resetAxisMinimum()
                xAxis.resetAxisMaximum()
                xAxis.setAvoidFirstLastClipping(true) // 避免坐标值被裁剪
                // Here the two forced labels sit on the axis ends, taken from the first and last x
                // values, so the first and last dates are shown.
                xAxis.setLabelCount(2, true) // 强制显示2个坐标值
            }

            // 2. Y轴
            axisLeft.apply {
                gridColor = Color.parseColor("#E1E5EC")
                gridLineWidth = 0.5f
                setGridDashedLine(DashPathEffect(floatArrayOf(8f, 4f), 0f)) // 虚线：实线长8px，空白4px
                setDrawLimitLinesBehindData(false)
                setDrawGridLines(true)
                setDrawAxisLine(false)

                textColor = Color.GRAY
                textSize = 11f

                // 自定义标签格式：可以添加单位
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Zero gets no label; other values are truncated, so 12.7 shows as $12.
                        return if (value == 0.0f)
                            ""
                        else
                            "$${value.toInt()}"
                    }
                }

               // Here all prices are equal, which is always the case for a single item. The axis
               // runs from 0 to twice the price in steps of half the price: a price of 40 gives
               // labels at 0, 20, 40, 60 and 80, and the formatter draws the first one blank.
               if (maxEntry.y == minEntry.y) {
                    jdLineChart.axisLeft.setLabelCount(5, true) // 强制显示5个坐标值
                    jdLineChart.axisLeft.isGranularityEnabled = true
                    val granularity = minEntry.y / 2
                    jdLineChart.axisLeft.granularity = granularity
                    val value = granularity * 2
                    jdLineChart.axisLeft.axisMinimum = minEntry.y - value
                    jdLineChart.axisLeft.axisMaximum = minEntry.y + value
                } else {
                    jdLineChart.axisLeft.setLabelCount(5, true) // 强制显示5个坐标值
                    jdLineChart.axisLeft.isGranularityEnabled = true

                    // The span is the data range plus 0.6 of a step on each side: 2.8 + 1.2 = 4
                    // steps, so the five forced labels fall exactly one step apart. Example: min
                    // 10 and max 38 give a step of 10, padding of 6, and labels at 4, 14, 24, 34
                    // and 44.
                    val value = ((maxEntry.y - minEntry.y) / 2.8f) * 0.6f
                    jdLineChart.axisLeft.granularity = (maxEntry.y - minEntry.y) / 2.8f
                    jdLineChart.axisLeft.axisMinimum = minEntry.y - value
                    jdLineChart.axisLeft.axisMaximum = maxEntry.y + value
                }
            }

            // 3. 右边的Y轴
            axisRight.isEnabled = false
            extraBottomOffset = 4f

            marker = JDMarkerView(mActivity).apply {
                chartView = jdLineChart
            }
            // The renderer receives the extreme points and the replenish flag found above, so it
            // is rebuilt on every setup call.
            renderer = JDLineChartRenderer(
                jdLineChart,
                animator, viewPortHandler,
                maxEntry,
                minEntry,
                replenish
            )

            // Recomputes the chart's ranges from the new data and axis settings, then redraws.
            notifyDataSetChanged()
            invalidate()
        }
    }
}
