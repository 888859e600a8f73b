/*
 * Binds one CoinItemBean, read through the inherited data property, onto a collection list row
 * whose child views are looked up once when the holder is built. bindData must run after data is
 * set, and it reads every field with safe calls. The caller also passes an edit-mode flag and the
 * position of the row whose divider is hidden. From these it sets the row's image, sale badge, tag
 * chips, selection icon and AI price block.
 */
package com.meldelor.coin.client.adapter.collect

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.coin.CoinItemBean
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadResourceNoMemoryCache
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.widgets.layout.FlowLayout
import com.meldelor.coin.recyclerviewx.ViewHolderX

class CollectItemViewHolder(itemView: View): ViewHolderX<CoinItemBean>(itemView) {

   val cl_container: ConstraintLayout = itemView.findViewById(R.id.cl_container)

   val ivImage:ImageView = itemView.findViewById(R.id.iv_image)
   val ivMore = itemView.findViewById<ImageView>(R.id.iv_more)
   val vMore = itemView.findViewById<View>(R.id.vMore)
   val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
   val tvValue:TextView = itemView.findViewById(R.id.tvValue)
   val tvDesc = itemView.findViewById<TextView>(R.id.tv_des)
   val tv3D = itemView.findViewById<View>(R.id.tv3D)
   val tvSoldState = itemView.findViewById<TextView>(R.id.tvSoldState)
   val flMark = itemView.findViewById<FlowLayout>(R.id.flMark)

    val iv_select = itemView.findViewById<ImageView>(R.id.iv_select)

    val vLine = itemView.findViewById<View>(R.id.vLine)

    /**
     * Container for the price-change row; it is hidden whenever aiPriceInfo is null or showChange
     * is not true.
     */
    val llBottomPrice = itemView.findViewById<View>(R.id.llBottomPrice)
    val ivTrendsPriceIncrease = itemView.findViewById<ImageView>(R.id.ivTrendsPriceIncrease)
    val tvTrendsPriceIncrease = itemView.findViewById<TextView>(R.id.tvTrendsPriceIncrease)
    val tvTrendsPrice = itemView.findViewById<TextView>(R.id.tvTrendsPrice)
    /**
     * Image shown in place of the change amount when the price is blurred; its drawable follows
     * the direction of the change.
     */
    val ivTrackingExpires = itemView.findViewById<ImageView>(R.id.ivTrackingExpires)

    /**
     * layoutPosition is compared with posEdit to hide the divider on one row: with posEdit 4, only
     * the row at position 4 loses its vLine. isEdit swaps the more button for the selection icon.
     */
    fun bindData(posEdit: Int,isEdit: Boolean) {
        // A null or empty image URL falls back to a bundled default drawable, loaded without the
        // memory cache.
        if (ObjectUtils.isNotEmpty(data?.imageUrl)) {
            ivImage?.loadUrl(data?.imageUrl)
        } else {
            ivImage?.loadResourceNoMemoryCache(R.drawable.ic_unmatched_default)
        }

        val vr = data?.type == "3"
        // collectGoodsState 1 and 2 pick the badge text and background; any other value, null
        // included, hides the badge.
        when (data?.collectGoodsState) {
            1 -> {
                tvSoldState.visibility = View.VISIBLE
                tvSoldState.text = itemView.context.getString(R.string.On_sale)
                tvSoldState.setBackgroundResource(R.drawable.bg_gradation_lr_1852de_062a83_2_radius)
            }
            2 -> {
                tvSoldState.visibility = View.VISIBLE
                tvSoldState.text = itemView.context.getString(R.string.Sold)
                tvSoldState.setBackgroundResource(R.drawable.bg_gradation_lr_b4bbce_868da2_2_radius)
            }
            else -> {
                tvSoldState.visibility = View.GONE
            }
        }
        tvDesc?.text = data?.titleString
        tvTime?.text = data?.createTime
        tvValue?.text = data?.gradeInfo
        tvValue?.setVisibleOrGone(ObjectUtils.isNotEmpty(data?.gradeInfo))
        tv3D?.setVisibleOrGone(data?.isVr == "1")
        // removeAllViews clears chips left from the row's previous item, then one inflated tag
        // view is added per string, so two tags give exactly two chips.
        if (ObjectUtils.isNotEmpty(data?.tagList)){
            flMark.visibility = View.VISIBLE
            flMark.removeAllViews()
            data?.tagList?.forEach {
                // This local itemView shadows the holder's field; the context passed to inflate
                // still comes from the row, since a val's own initializer cannot refer to itself.
                val itemView = View.inflate(itemView.context, R.layout.item_collect_tag_layout, null)
                val itemTv = itemView.findViewById<TextView>(R.id.itemTagTv)
                itemTv.text = it
                flMark.addView(itemView)
            }
        }else{
            flMark.visibility = View.GONE
        }
        vLine?.setVisibleOrGone(layoutPosition != posEdit)
        // In edit mode the more icon and its touch area are hidden and the selection icon is
        // shown; outside edit mode it is the reverse.
        ivMore?.setVisibleOrGone(isEdit.not())
        vMore?.setVisibleOrGone(isEdit.not())
        iv_select?.setVisibleOrGone(isEdit)
        // A null isSelect counts as unselected.
        if (data?.isSelect == true){
            iv_select.setImageResource(R.drawable.ic_selected_black)
        }else{
            iv_select.setImageResource(R.drawable.ic_subscriber_unselect)
        }

        if (data?.aiPriceInfo != null){
            tvTrendsPrice.visibility = View.VISIBLE
            // The currency unit is given a 12 dip AbsoluteSizeSpan and the price an 18 dip one,
            // with null parts replaced by empty strings; unit "$" and price "120" render as "$120"
            // with a smaller "$".
            tvTrendsPrice?.text =  SpannableStringBuilder()
                .append(
                    applySpans(
                        (data?.aiPriceInfo?.currencyUnit ?:""),
                        AbsoluteSizeSpan(12, true)
                    )
                )
                .append(
                    applySpans(
                        (data?.aiPriceInfo?.price ?:""),
                        AbsoluteSizeSpan(18, true)
                    )
                )

            // Only a showChange of true shows the change row; false or null hides it.
            if (data?.aiPriceInfo?.showChange ==true){
                llBottomPrice.visibility = View.VISIBLE
                val amount = data?.aiPriceInfo?.priceChangeAmount
                tvTrendsPriceIncrease.text =  amount
                // Only "1", "-1" and "0" change the arrow icon and text color; any other value
                // leaves both as they were. "0" also leaves the blur drawable unchanged.
                when(data?.aiPriceInfo?.priceChange){
                    "1" -> { // up
                        ivTrendsPriceIncrease.setImageResource(R.drawable.ic_trends_price_up)
                        tvTrendsPriceIncrease.setTextColor(Color.parseColor("#31A385"))
                        ivTrackingExpires.setImageResource(R.drawable.ic_tracking_price_blur)
                    }
                    "-1" -> { //down
                        ivTrendsPriceIncrease.setImageResource(R.drawable.ic_trends_price_down)
                        tvTrendsPriceIncrease.setTextColor(Color.parseColor("#CA0E2D"))
                        ivTrackingExpires.setImageResource(R.drawable.ic_tracking_price_blur_red)
                    }
                    "0" -> { //equal
                        ivTrendsPriceIncrease.setImageResource(R.drawable.ic_trends_price_flat)
                        tvTrendsPriceIncrease.setTextColor(Color.parseColor("#80040a23"))
                    }
                }

                // A null isBlurred counts as false, so the change amount is shown.
                if (data?.aiPriceInfo?.isBlurred ==true){ // blur shadow显示，数值不显示
                    ivTrackingExpires?.visibility = View.VISIBLE
                    tvTrendsPriceIncrease?.visibility = View.GONE
                }else{  // shadow 不显示，数值显示
                    ivTrackingExpires?.visibility = View.GONE
                    tvTrendsPriceIncrease?.visibility = View.VISIBLE
                }
            }else{
                llBottomPrice.visibility = View.GONE
            }
        }else{
            llBottomPrice.visibility = View.GONE
            tvTrendsPrice.visibility = View.GONE
        }

    }
}
