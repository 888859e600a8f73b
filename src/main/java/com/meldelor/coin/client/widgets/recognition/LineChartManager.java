/*
 * Sets up an MPAndroidChart LineChart with fixed, non-zoomable axes and fills it with one line per
 * series. setChartData is the entry point and first calls configureChart. configureChart takes the
 * X range from the first and last X values and the Y range from the first and last series.
 * setChartData then pairs each series' values with X values into entries, styles each data set in
 * its colour through styleDataSet, and hands the combined LineData to the chart.
 */
package com.meldelor.coin.client.widgets.recognition;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineChartManager {
    private final YAxis leftAxis;
    private final YAxis rightAxis;
    private final LineChart chart;
    private final XAxis xAxis;

    public LineChartManager(LineChart lineChart) {
        this.chart = lineChart;
        this.leftAxis = lineChart.getAxisLeft();
        this.rightAxis = lineChart.getAxisRight();
        this.xAxis = lineChart.getXAxis();

    }

    /**
     * Expects a non-empty list and a listY whose first and last series are non-empty; otherwise
     * get throws IndexOutOfBoundsException and Collections.min or max throws
     * NoSuchElementException.
     */
    private void configureChart(boolean isGridDisplay, List<Float> list, List<List<Float>> listY) {
        //设置图表的背景颜色
        chart.setDrawGridBackground(false);
        //设置图表的边框
        chart.setDrawBorders(false);

        // Lines draw in from left to right over one second.
        chart.animateX(1000);
        //触摸点击
        chart.setTouchEnabled(true);
        //拖拽
        chart.setDragEnabled(false);
        //缩放
        chart.setScaleEnabled(false);
        //X轴放大缩小
        chart.setScaleXEnabled(false);
        //Y轴放大缩小
        chart.setScaleYEnabled(false);
        //集双指缩放
        chart.setPinchZoom(false);
        //双击放大
        chart.setDoubleTapToZoomEnabled(false);
        //启用拖拽图标的减速动能
        chart.setDragDecelerationEnabled(true);

        //标签
        Legend legend = chart.getLegend();
        // In this branch the legend is styled and then disabled, so none of these settings show;
        // setChartData always passes true here.
        if (isGridDisplay) {
            legend.setDrawInside(false);
            legend.setFormSize(0f);
            legend.setXEntrySpace(7f);
            legend.setYEntrySpace(0f);
            legend.setYOffset(0f);
            legend.setTextSize(120f);
            legend.setEnabled(false);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        } else {
            //不显示
            legend.setForm(Legend.LegendForm.NONE);
        }

        /************    X轴   ***************/

        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The first X value becomes the axis minimum and the last becomes the maximum, so xValue
        // is expected in ascending order; for example [0, 25, 50] gives an axis from 0 to 50.
        float max = list.get(0);
        float min = list.get(list.size() - 1);
        xAxis.setGranularity(1f);
        // Requests the last X value divided by 10, truncated, as a forced label count: a last
        // value of 50 asks for 5 labels.
        xAxis.setLabelCount((int) (min / 10), true);
        // 设置x轴的数值范围
        xAxis.setAxisMinimum(max);
        xAxis.setAxisMaximum(min);

        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(Color.parseColor("#000000"));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisLineWidth(2f);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.parseColor("#000000"));
        int intervar = 10;
        ArrayList<String> countArray = new ArrayList<>();
        for (int i = 0; i < intervar; i++) {
            float value = i * (min / 10);
            countArray.add(value + "");
        }
        int count = list.size();

        // The Y range runs from the smallest value of the first series to the largest value of the
        // last series; for example, first [2, 5, 3] and last [4, 9] give 2 to 9, and the series in
        // between do not affect it.
        List<Float> floats = listY.get(0);
        List<Float> floats1 = listY.get(listY.size() - 1);
        float min1 = Collections.min(floats);
        float max1 = Collections.max(floats1);
        leftAxis.setAxisMinimum(min1);
        leftAxis.setAxisMaximum(max1);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextColor(Color.parseColor("#000000"));
        // Grid lines are dashed 10 on, 10 off; enableGridDashedLine below sets the same pattern.
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 10}, 0));
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineWidth(2f);

        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.enableGridDashedLine(10, 10, 0);

        leftAxis.setGridColor(Color.parseColor("#000000"));
        leftAxis.setAxisLineColor(Color.parseColor("#000000"));

        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);
    }

    /**
     * Only the line is drawn, with neither points nor value labels, plus a fill in the same colour
     * under it when isDraw is true.
     */
    private void styleDataSet(LineDataSet dataSet, int color, boolean isDraw) {
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(9f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(isDraw);
        dataSet.setFillFormatter(new DefaultFillFormatter());
        dataSet.setFillColor(color);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
    }

    /**
     * colorList needs at least as many entries as yData, since series i takes colour i.
     */
    public void setChartData(List<Float> xValue, List<List<Float>> yData, List<String> nameList,
                             List<Integer> colorList) {
        boolean isGrid = true;
        configureChart(isGrid, xValue, yData);
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        //用y轴的集合来设置参数
        for (int i = 0; i < yData.size(); i++) {
            ArrayList<Entry> yValues = new ArrayList<>();

            for (int j = 0; j < yData.get(i).size(); j++) {
                // y 值多于 x 值时，x 取最后一个
                int pos = (j < xValue.size()) ? j : (xValue.size() - 1);
                Entry entry = new Entry(xValue.get(pos), yData.get(i).get(j));
                yValues.add(entry);
            }

            LineDataSet lineDataSet = new LineDataSet(yValues, "");
            Integer color = colorList.get(i);
            styleDataSet(lineDataSet, color, true);
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSets.add(lineDataSet);
        }
        LineData data = new LineData(lineDataSets);
        chart.setData(data);
    }
}
