/*
 * Builds a bottom-sheet dialog that shows a coin's prices in two sections: a grade section and a
 * category list. The grade section has a line chart of per-item max and min prices, plus a list of
 * level rows. The property initializers inflate the binding. `init` then attaches it and calls
 * `initViews`, which sets up the tabs and decides which section is visible. It then fills both
 * sections through `setupContent` and `setupCategoryList`. On the chart path, `showLineChart`
 * builds index and price series, `populateLineChart` configures the axes through `initLineChart`
 * and adds one data set per series, and a selection listener maps the tapped point back to its
 * item to update the price text. `selectedUniqNo` decides which category row is highlighted and
 * what the category header says.
 */
package com.meldelor.coin.client.dialog

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.CoinResultMorePricePropertyListAdapterViewHolder
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.CategoryPriceInfoBean
import com.meldelor.coin.client.bean.CoinResultMorePriceGradeInfoBean
import com.meldelor.coin.client.bean.CoinResultMorePriceInfoBean
import com.meldelor.coin.client.bean.CoinResultMorePriceItemInfoBean
import com.meldelor.coin.client.databinding.DialogMorePriceGradeDetailsLayoutBinding
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation

/**
 * Dialog holding both price views; the caller passes the activity, the price data, a subtitle for
 * the level rows, the category list and an optional selected category key.
 */
class MorePriceGradeDetailsDialog @JvmOverloads constructor(
    mContext: AppCompatActivity,
    private val position: Int,
    private val priceInfo: CoinResultMorePriceInfoBean?,
    private val subtitle: String?,
    private val categoryList: List<CategoryPriceInfoBean>?,
    selectedUniqNo: String?,
) : BaseDialog(mContext) {

    /**
     * Readable from outside but set only inside the class; it is compared with each category's
     * `uniqNo` to pick the highlighted row and the header text.
     */
    var selectedUniqNo: String? = selectedUniqNo
        private set

    /**
     * Property initializers run before the `init` block in declaration order, so `binding` and
     * `activity` are ready when `init` calls `setContentView` and `initViews`.
     */
    private val binding = DialogMorePriceGradeDetailsLayoutBinding.inflate(LayoutInflater.from(mContext))
    private val activity = mContext

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.7f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        initViews()
    }

    private fun initViews() {
        binding.ivClose.setOnSafeClick { dismiss() }

        binding.fancyTabBar.setTabMode(1)
        binding.fancyTabBar.setTextColors(Color.parseColor("#656979"),Color.parseColor("#040a23"))
        binding.fancyTabBar.setTextTypefaces(Typeface.NORMAL,Typeface.BOLD,true)
        binding.fancyTabBar.setTabs(
            listOf(
                FancyTabWidget.TabItem.ofTitle(activity.getString(R.string.Grade)),
                FancyTabWidget.TabItem.ofTitle(activity.getString(R.string.Category))
            )
        )
        binding.fancyTabBar.setOnTabSelectedListener(object : FancyTabWidget.OnTabSelectedListener() {

            override fun onItemSelected(item: FancyTabWidget.TabItem, pos: Int) {
                super.onItemReselected(item, pos)
                // Tab 0 shows the grade scroll view and tab 1 shows the category list, so exactly
                // one of the two is visible after any tab selection.
                binding.scrollViewGrade.setVisibleOrGone(pos == 0)
                binding.rvCategory.setVisibleOrGone(pos == 1)
            }
        })

        // Grade
        val desText: String = activity.getString(R.string.The_table_below_shows_the_price_range_under_the)
        val grade: String = activity.getString(R.string.Sheldon_Grading_System)
        binding.tvGradeDes.text = SpannableStringBuilder(desText).setColorSpan(desText,grade, Color.parseColor("#040A23"),true)

        // The grade section counts as present if either list has content: `gradeList` feeds the
        // chart and `levelList` feeds the rows.
        val hasGrade = ObjectUtils.isNotEmpty(priceInfo?.gradeList) || ObjectUtils.isNotEmpty(priceInfo?.levelList)
        val hasCategory = ObjectUtils.isNotEmpty(categoryList)
        // The tab bar appears only when both sections have content; with one section the bar is
        // hidden and that section is shown alone; with neither, no branch runs and the views keep
        // their layout defaults.
        if (hasGrade && hasCategory) {
            binding.fancyTabBar.setVisibility(View.VISIBLE)
            binding.scrollViewGrade.setVisibleOrGone(true)
            binding.rvCategory.setVisibleOrGone(false)
        } else if (hasGrade) {
            binding.fancyTabBar.setVisibility(View.GONE)
            binding.scrollViewGrade.setVisibleOrGone(true)
            binding.rvCategory.setVisibleOrGone(false)
        } else if (hasCategory) {
            binding.fancyTabBar.setVisibility(View.GONE)
            binding.scrollViewGrade.setVisibleOrGone(false)
            binding.rvCategory.setVisibleOrGone(true)
        }
        // Both sections are filled even when hidden; each setup copes with null or empty data
        // itself.
        setupContent(priceInfo)
        setupCategoryList()
    }

    private fun setupCategoryList() {
        binding.rvCategory.setLinearLayoutManager(activity)
        val headerView = LayoutInflater.from(activity).inflate(R.layout.item_header_more_price_category, binding.rvCategory, false)

        // Position of the category whose `uniqNo` equals `selectedUniqNo`, or -1 when the list is
        // null or nothing matches; a null `selectedUniqNo` matches the first item whose `uniqNo`
        // is also null.
        val highlightIndex = categoryList?.indexOfFirst { it.uniqNo == selectedUniqNo } ?: -1

        val categoryAdapter = object : BaseSimpleAdapter<CategoryPriceInfoBean, BaseViewHolder>(
            activity,
            R.layout.coin_more_price_item_layout_category,
            categoryList
        ) {
            override fun convertItem(helper: BaseViewHolder, item: CategoryPriceInfoBean) {
                val tvTitle = helper.getView<TextView>(R.id.tvCategoryTitle)
                val tvContent = helper.getView<TextView>(R.id.tvCategoryContent)
                val llRoot = helper.getView<View>(R.id.llCategoryRoot)
                tvTitle.text = item.title
                tvContent.text = item.price
                // Background rule: the selected item gets the highlight drawable; with no
                // selection, layout position 0 gets the highlight; otherwise even positions are
                // light grey and odd ones white. For example, with no selection, positions 0, 1
                // and 2 get highlight, white and grey.
                if (ObjectUtils.isNotEmpty(selectedUniqNo) && item.uniqNo == selectedUniqNo) {
                    llRoot.setBackgroundResource(R.drawable.bg_slide_14c2996c_2_radius)
                } else if (helper.layoutPosition % 2 == 0) {
                    if (ObjectUtils.isEmpty(selectedUniqNo) && helper.layoutPosition == 0) {
                        llRoot.setBackgroundResource(R.drawable.bg_slide_14c2996c_2_radius)
                    } else {
                        llRoot.setBackgroundColor(mContext.resources.getColor(R.color.color_f8f9fa))
                    }
                } else {
                    llRoot.setBackgroundColor(mContext.resources.getColor(R.color.white))
                }
            }
        }

        // The header is attached before the adapter is set on the list, so it is in place when the
        // first layout pass runs.
        categoryAdapter.setHeaderView(headerView)
        binding.rvCategory.adapter = categoryAdapter

        // The header text is replaced only when a matching category exists and has a non-empty
        // title; otherwise the header keeps its layout text.
        if (highlightIndex >= 0) {
            val selectedItem = categoryList?.getOrNull(highlightIndex)
            if (ObjectUtils.isNotEmpty(selectedItem?.title)) {
                val tvTitle = headerView.findViewById<TextView>(R.id.tvCategoryTitle)
                tvTitle?.text = activity.getString(
                    R.string.Your_variety_is_X_Below_are_all_varieties_prices_sorted_by_year,
                    categoryList?.getOrNull(highlightIndex)?.title ?: ""
                )
            }
        }
    }

    private fun setupContent(bean: CoinResultMorePriceInfoBean?) {
        // `levelList`, not `gradeList`, feeds the row list; `gradeList` goes to the chart below.
        val gradeList = bean?.levelList
        val title = subtitle

        setupGradeList(gradeList, title)
        showLineChart(bean?.gradeList)
    }

    /**
     * 初始化图表的一些属性
     *
     * @param lineChart
     */
    private fun initLineChart(items:List<CoinResultMorePriceItemInfoBean>?,
        lineChart: LineChart,
        yAxisLeft: YAxis,
        yAxisRight: YAxis,
        xAxis: XAxis,
        x: MutableList<Float>,
        y: MutableList<MutableList<Float>>
    ) {
        // Precondition: `x` must be non-empty, because the axis setup below reads `x[0]`;
        // `showLineChart` returns early on an empty list, so this holds on the shown path.
        val description = Description()
        description.setText("")
        lineChart.setDescription(description)

        //设置是否可以触摸
        lineChart.setTouchEnabled(true)
        //设置是否可以拖拽
        lineChart.setDragEnabled(true)

        //设置是否能扩大扩小
        lineChart.setScaleEnabled(false)
        //设置X轴上是否可以被缩放
        lineChart.setScaleXEnabled(true)
        //设置Y轴上是否可以被缩放
        lineChart.setScaleYEnabled(false)
        //设置是否双指缩放
        lineChart.setPinchZoom(false)
        lineChart.setDoubleTapToZoomEnabled(false)

        lineChart.animateX(1000) //数据显示的动画效果
        lineChart.setDragDecelerationEnabled(true);

        //是否绘制背景颜色。
        //如果mGridBackgroundPaint需要填充，则设置为true
        //图表中矩形背景的颜色
        lineChart.setDrawGridBackground(false)

        //设置是否绘制边框
        lineChart.setDrawBorders(false)

        //获取图例
        val legend: Legend = lineChart.getLegend()
        //隐藏图例
        legend.setEnabled(false)

        /*****************************x轴******************************************/
        //x轴的位置，设置在图表的底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        //x轴的刻度最小值
        val xAxisMin = x[0].toFloat()
        //x轴的刻度最大值
        val xAxisMax = x[x.size - 1].toFloat()
        //设置x轴上最多显示多少个label标签
        xAxis.setLabelCount(x.size,false)

        // X values are item indices, so the axis spans 0 to size - 1; with 5 items it runs 0..4,
        // and granularity 1 keeps ticks on whole indices.
        xAxis.setAxisMinimum(0F) //X轴起始起始位置
        xAxis.setAxisMaximum((x.size - 1).toFloat())
        xAxis.setGranularity(1F) //X轴刻度最小间隔

        // Maps an axis value back to its item and shows that item's grade; an index outside
        // `items` gives an empty label.
        xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                val bean = items?.getOrNull(value.toInt())
                return bean?.grade?:""
            }
        })

        //是否绘制此坐标轴上的标签。
        xAxis.setDrawLabels(false)
        xAxis.setGridColor(Color.parseColor("#999999"))
        //标签文字的颜色
        xAxis.setTextColor(Color.parseColor("#999999"))
        //是否用线的形式绘制
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setGranularity(1F)
        //标签和轴线对齐 默认的是居中对齐 setCenterAxisLabels(true)表示设置居中对齐
        xAxis.setDrawGridLines(true)

        //这个X轴的颜色和Y轴背景颜色一样 所以要单独把这个X轴单独设置颜色
        xAxis.setAxisLineColor(Color.parseColor("#999999"))

        /************************************Y轴******************************************************/
        //设置Y轴最小值
        yAxisLeft.setAxisMinimum(0f)

        // Horizontal grid lines on the left axis are dashed 10 on, 10 off by the calls below, and
        // share the grey used on the x axis.
        yAxisLeft.setDrawGridLines(true)

        //是否用虚线绘制Y轴
        yAxisLeft.setDrawAxisLine(false)
        //标签文字的颜色
        yAxisLeft.setTextColor(Color.parseColor("#999999"))
        //虚线样式
        yAxisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(10F,10F),0F))

        //是否绘制此坐标轴上的标签。
        yAxisLeft.setDrawLabels(true)//此处为是否显示Y轴标签
        //标签间隔
        yAxisLeft.setGranularity(1F)
        yAxisLeft.setGranularityEnabled(false) //会影响左下角条目文字的个数，保证设置的个数是几个但是设为true的话遇到不能整除的会进行四舍五入
        //虚线的线段长度、间隔和相位
        yAxisLeft.enableGridDashedLine(10F,10F,0F)
        yAxisLeft.setGridColor(Color.parseColor("#999999"))
        yAxisLeft.setAxisLineColor(Color.parseColor("#999999"))

        yAxisRight.setAxisMinimum(0f)
        //隐藏右侧Y轴
        yAxisRight.setEnabled(false)
    }


    /**
     * 填充图表
     *
     * @param lineChart
     * @param x
     * @param y
     * @param colorList
     */
    private fun populateLineChart(
        items:List<CoinResultMorePriceItemInfoBean>?,
        lineChart: LineChart,
        x: MutableList<Float>,
        y: MutableList<MutableList<Float>>,
        colorList: List<Int>
    ) {
        // Gets the chart's axes, configures them through `initLineChart`, then turns each series
        // in `y` into a `LineDataSet` whose points are placed on the item indices in `x`.
        val yAxisLeft = lineChart.getAxisLeft()
        val yAxisRight = lineChart.getAxisRight()
        val xAxis = lineChart.getXAxis()
        initLineChart(items,lineChart, yAxisLeft, yAxisRight, xAxis, x, y)
        val lineDataSets = ArrayList<ILineDataSet>()

        // Index of the item behind each point in a series; items without a value have no point.
        val positions = x.indices.filter { items?.getOrNull(it)?.hasValue == true }
        // Worked example: items A (has value), B (no value) and C (has value) give x = [0, 1, 2],
        // positions = [0, 2] and max = [a, c]. Then j = 0 gives Entry(0, a, data 0) and j = 1
        // gives Entry(2, c, data 2), so B has no point and the line joins A to C.
        for (i in y.indices) {
            val yVals = ArrayList<Entry>()
            var j = 0
            while (j < y[i].size) {
                if (j >= x.size) {
                    j = x.size - 1
                }

                // The j-th value belongs to the j-th item that has a value; the fallback to j
                // applies only if a series is longer than `positions`. The index is stored as the
                // entry data so the selection listener can find the item.
                val p = positions.getOrElse(j) { j }
                yVals.add(Entry(x[p],  y[i][j],p))
                j++
            }

            val set = LineDataSet(yVals, "")
            // `colorList` needs one entry per series; `showLineChart` passes two colours for its
            // two series.
            styleDataSet(set, colorList[i], false)
            set.setMode(LineDataSet.Mode.LINEAR)
            lineDataSets.add(set)
        }
        lineChart.setData(LineData(lineDataSets))
    }

    /**
     * Line and circle colours are fixed here whatever `lineColor` is. `lineColor` ends up only as
     * the fill colour, and the boolean only turns the area fill on or off; the mode is always
     * LINEAR.
     */
    private fun styleDataSet(dataSet: LineDataSet, lineColor: Int, isCubicBezier: Boolean) {
        dataSet.setColor(Color.parseColor("#C2996C"))
        dataSet.setCircleColor(lineColor)
        dataSet.setLineWidth(1f)
        dataSet.setCircleRadius(3f)
        dataSet.setDrawCircleHole(false)
        dataSet.setValueTextSize(9f)
        dataSet.setDrawCircles(true)
        dataSet.setCircleColor(Color.parseColor("#C2996C"))
        dataSet.setDrawValues(false)
        dataSet.setFillAlpha(255)
        dataSet.setHighLightColor(Color.parseColor("#999999"))
        dataSet.enableDashedHighlightLine(10f, 10f, 0f)
        dataSet.setDrawVerticalHighlightIndicator(true)
        dataSet.setDrawHorizontalHighlightIndicator(false)
        dataSet.setDrawFilled(isCubicBezier)
        dataSet.setFillFormatter(DefaultFillFormatter())
        dataSet.setFillColor(lineColor)
        dataSet.setMode(LineDataSet.Mode.LINEAR)
    }

    /**
     * Sets up a vertical list bound to a fresh `DataSource` and registers the level bean with its
     * view holder and row layout; each bound row gets its data, its layout position and `subtitle`
     * through `parseData`.
     */
    private fun setupGradeList(list: MutableList<CoinResultMorePriceGradeInfoBean>?, subtitle: String?) {
        val dataSource = DataSource()
        binding.apply {
            recyclerView.setLinearLayoutManagerWithOrientation(context, LinearLayoutManager.VERTICAL)
            recyclerView.bindDataSource(dataSource)
            recyclerView.registerItemType(
                CoinResultMorePriceGradeInfoBean::class.java,
                CoinResultMorePricePropertyListAdapterViewHolder::class.java,
                R.layout.coin_more_price_item_layout
            ) { baseViewHolder ->
                baseViewHolder.parseData(baseViewHolder.data, baseViewHolder.layoutPosition, subtitle)
            }
        }
        // The items are cleared before they are added, so the source holds exactly the current
        // list; a null or empty list leaves the grade rows empty.
        dataSource.clearItems()
        if (ObjectUtils.isNotEmpty(list)) dataSource.addItems(list!!)
        binding.apply { recyclerView.refreshAdapter() }
    }

    private fun showLineChart(list: MutableList<CoinResultMorePriceItemInfoBean>?) {
        // With no chart data, the chart is left untouched and no listener is attached; this also
        // guarantees that `initLineChart` gets a non-empty `x`.
        if (list.isNullOrEmpty()) return

        val x = mutableListOf<Float>()
        val y = mutableListOf<MutableList<Float>>()
        //最大值
        val max = arrayListOf<Float>()
        //最小值
        val min = arrayListOf<Float>()
        // x gets one index per item, but max and min only get a value when hasValue is true, so
        // with skipped items the series are shorter than x; populateLineChart places each point
        // at the index of its own item, leaving a gap where an item has no value.
        list.forEachIndexed { index, item ->
            x.add(index.toFloat())
            if (item.hasValue == true) {
                // A missing max or min becomes 0; a value that is not numeric makes `toFloat`
                // throw `NumberFormatException`.
                max.add((item.max ?: "0").toFloat())
                min.add((item.min ?: "0").toFloat())
            }
        }
        // Series order matters: max is series 0 and min is series 1, matching `colours` by index
        // in `populateLineChart`.
        y.add(max)
        y.add(min)

        // Placeholder text shown until a point is tapped.
        binding.tvGradePrice.setText("MS")

        // 颜色集合
        val colours = ArrayList<Int>()
        colours.add(Color.parseColor("#ffffff"))
        colours.add(Color.parseColor("#29C2996C"))

        //设置图表按点点击显示
        val marker = MarkerView(activity, R.layout.linechart_point_layout)
        marker.setOffset(-15f,-15f)
        val lineChart = binding.lineChart
        lineChart.setMarker(marker)

        populateLineChart(list,lineChart, x, y, colours)

        binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {

                // The entry data is the item index set when the entry was built, which is looked up
                // in the full item list; only an Int is used, other data types do nothing.
                val index = e?.data ?: return
                // The entry data is the item index stored in `populateLineChart`; any other data
                // type leaves the text unchanged.
                if (index is Int) {
                    val bean = list.getOrNull(index)
                    // A null bound, or one exactly equal to the string "0.00", shows only the
                    // label, the grade and a dash, e.g. "label grade -". This is a plain string
                    // comparison, so "0" is not caught here.
                    if ((bean?.max ?: "0.00") == "0.00" || (bean?.min ?: "0.00") == "0.00") {
                        binding.tvGradePrice.setText("${bean?.label} ${bean?.grade ?: ""} -")
                        return
                    }
                    // Equal bounds show a single price: with unit "$" and min = max = "12" the
                    // text is "label grade $12".
                    if (bean?.max == bean?.min) {
                        binding.tvGradePrice.setText("${bean?.label} ${bean?.grade ?: ""} ${bean?.unit ?: ""}${bean?.min}")
                        return
                    }
                    // Otherwise a range is shown, e.g. min "10" and max "20" with unit "$" give
                    // "label grade $10 - $20".
                    binding.tvGradePrice.setText("${bean?.label} ${bean?.grade ?: ""} ${bean?.unit ?: ""}${bean?.min} - ${bean?.unit ?: ""}${bean?.max}")
                }
            }

            // Clearing the selection keeps whatever price text was last shown.
            override fun onNothingSelected() {
            }
        })
    }

}
