/*
 * Binds tracked coin trend items to list rows that show an icon, a title, a price with its
 * currency unit, a change amount and a spark line chart. Rows whose status is "1" show price data.
 * For those rows, priceChange picks the arrow icon, the text color, and whether the chart or a
 * placeholder image is drawn. Any other status hides the price block and shows ivTrackingExpires.
 * Tapping a status "1" row opens the recognition result screen; tapping any other row hands its
 * uri to the listener given at construction. Each branch sets the same views' visibility again,
 * because rows are recycled.
 */
package com.meldelor.coin.client.adapter.collect.trends

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.beldevik.aiscanbase.extensions.loadImage
import com.beldevik.aiscanbase.extensions.setOnDebounceClick
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.collect.trends.TrendsItemBean
import com.meldelor.coin.client.widgets.recognition.chart.SparkLineView
import com.meldelor.coin.extensions.applySpans

class TrendsListAdapter(
    activity: AppCompatActivity,
    dataList: List<TrendsItemBean>,
    onTrendsListAdapterListener: OnTrendsListAdapterListener)
    :
    BaseSimpleAdapter<TrendsItemBean, BaseViewHolder>(
        activity,
        R.layout.item_trends_items,
        dataList
    ) {

    private val listener = onTrendsListAdapterListener

    /**
     * Each color is used for both the change text and the chart line. The chart fill colors passed
     * to setData use the same RGB with alpha added.
     */
    private val priceUpColor = Color.parseColor("#31A385")
    private val priceDownColor = Color.parseColor("#CA0E2D")

    /**
     * Holds the list given to the constructor; the divider check compares against its size.
     */
    private val items = dataList


    override fun convertItem(helper: BaseViewHolder, item: TrendsItemBean) {
        val root = helper.getView<View>(R.id.clTrendsRootView)
        val sivCoinIcon = helper.getView<ImageView>(R.id.ivTrendsCoin)
        val tvTitle = helper.getView<TextView>(R.id.tvTrackingTitle)
        val tvPrice = helper.getView<TextView>(R.id.tvTrendsPrice)
        val tvPriceIncrease = helper.getView<TextView>(R.id.tvTrendsPriceIncrease)
        val viewLine = helper.getView<View>(R.id.viewTrendsDivider)
        val llPrice = helper.getView<View>(R.id.llTrendsPrice)
        val ivPriceIncrease = helper.getView<ImageView>(R.id.ivTrendsPriceIncrease)
        val sparkLineView = helper.getView<SparkLineView>(R.id.sparkLineView)
        val ivChartEmpty = helper.getView<ImageView>(R.id.ivChartEmpty)
        val ivTrackingExpires = helper.getView<View>(R.id.ivTrackingExpires)


        // Subtracting headerLayoutCount turns the holder position into a data index. For example,
        // with one header and five items, layout position 5 is index 4, the last item, so its
        // divider turns INVISIBLE and keeps its space.
        if (helper.layoutPosition - headerLayoutCount != items.size - 1) {
            viewLine?.visibility = View.VISIBLE
        } else {
            viewLine?.visibility = View.INVISIBLE
        }


        sivCoinIcon?.loadImage(
            url = item.image
        )
        tvTitle?.text = item.title
        // status is compared as text. Any other value, null included, hides the price block.
        if (item.status == "1") {
            ivTrackingExpires.visibility = View.GONE
            llPrice.visibility = View.VISIBLE
            // A null priceChart gives an empty list, which later counts as too few points to draw.
            val sparkLineData = item.priceChart?.map {
                it.chartPrice
            } ?: emptyList()
            val sparkLineDataSize = sparkLineData.size
            // A null or empty price takes the else branch, which shows "--" placeholders.
            if(ObjectUtils.isNotEmpty(item.price)){
                // The currency unit is set at 12dp and the price at 18dp within one text; the true
                // flag makes the sizes dp.
                tvPrice?.text = SpannableStringBuilder()
                    .append(
                        item.currencyUnit.toString().applySpans(
                            AbsoluteSizeSpan(12, true)
                        )
                    )
                    .append(
                        item.price.toString()
                            .applySpans(
                                AbsoluteSizeSpan(18, true)
                            )
                    )

                if (ObjectUtils.isNotEmpty(item.priceChangeAmount)){
                    tvPriceIncrease.text = item.priceChangeAmount
                }else{
                    tvPriceIncrease.text = "--"
                }

                // The icon is made visible first, because a row recycled from a branch that hides
                // it would otherwise stay without an icon.
                ivPriceIncrease.visibility = View.VISIBLE
                // priceChange values other than "1", "0" and "-1" hide the icon and show the empty
                // chart placeholder in the neutral color.
                when (item.priceChange) {
                    "1" -> {
                        ivPriceIncrease.setImageResource(R.drawable.ic_trends_price_up)
                        tvPriceIncrease.setTextColor(priceUpColor)
                        // With zero or one value no line can be drawn, so the empty chart image is
                        // shown. Two or more values draw the line.
                        if(sparkLineDataSize <= 1){
                            ivChartEmpty.visibility = View.VISIBLE
                            sparkLineView.visibility = View.INVISIBLE
                            ivChartEmpty.setImageResource(R.drawable.ic_chart_empty_2)
                        }else{
                            ivChartEmpty.visibility = View.INVISIBLE
                            sparkLineView.visibility = View.VISIBLE
                            sparkLineView.setData(sparkLineData, priceUpColor, Color.parseColor("#3331A385"),Color.parseColor("#0031A385"))
                        }
                    }
                    "0" -> {
                        // An unchanged price always shows the placeholder, whatever the chart data
                        // holds.
                        ivPriceIncrease.setImageResource(R.drawable.ic_trends_price_flat)
                        tvPriceIncrease.setTextColor(Color.parseColor("#80040a23"))
                        ivChartEmpty.visibility = View.VISIBLE
                        sparkLineView.visibility = View.INVISIBLE
                        ivChartEmpty.setImageResource(R.drawable.ic_chart_empty_2)
                    }
                    "-1" -> {
                        ivPriceIncrease.setImageResource(R.drawable.ic_trends_price_down)
                        tvPriceIncrease.setTextColor(priceDownColor)
                        if (sparkLineDataSize <= 1){
                            ivChartEmpty.visibility = View.VISIBLE
                            sparkLineView.visibility = View.INVISIBLE
                            ivChartEmpty.setImageResource(R.drawable.ic_chart_empty_2)
                        }else{
                            ivChartEmpty.visibility = View.INVISIBLE
                            sparkLineView.visibility = View.VISIBLE
                            sparkLineView.setData(sparkLineData, priceDownColor, Color.parseColor("#33CA0E2D"),Color.parseColor("#00CA0E2D"))
                        }

                    }
                    else -> {
                        ivPriceIncrease.visibility = View.GONE
                        tvPriceIncrease.setTextColor(Color.parseColor("#80040a23"))
                        ivChartEmpty.visibility = View.VISIBLE
                        sparkLineView.visibility = View.INVISIBLE
                        ivChartEmpty.setImageResource(R.drawable.ic_chart_empty_2)
                    }
                }
            }else{
                // The "--" is drawn at 16dp. This branch uses ic_chart_empty rather than
                // ic_chart_empty_2, so a missing price looks different from a flat or too-short
                // chart.
                tvPrice?.text = SpannableStringBuilder()
                    .append(
                        "--".applySpans(
                            AbsoluteSizeSpan(16, true)
                        )
                    )
                tvPriceIncrease.text = "--"
                ivPriceIncrease.visibility = View.GONE
                ivChartEmpty.setImageResource(R.drawable.ic_chart_empty)
                ivChartEmpty.visibility = View.VISIBLE
                sparkLineView.visibility = View.INVISIBLE
            }
        } else {
            ivTrackingExpires.visibility = View.VISIBLE
            llPrice.visibility = View.GONE
            // INVISIBLE rather than GONE keeps these views' space in the layout.
            ivChartEmpty.visibility = View.INVISIBLE
            sparkLineView.visibility = View.INVISIBLE
        }

        // The lambda captures this row's item, so a tap acts on the item that was bound here.
        root?.setOnDebounceClick {

            if (item.status == "1") {
                CoinRecognitionResultActivity.startFromTracking(mContext, trackingUri = item.uri)
            }else{
                // A null uri is passed on as an empty string.
                listener.onUriSelected(uri = item.uri.orEmpty())
            }
        }
    }


    /**
     * Called only for taps on rows whose status is not "1".
     */
    interface OnTrendsListAdapterListener{
        fun onUriSelected(uri: String)
    }


}
