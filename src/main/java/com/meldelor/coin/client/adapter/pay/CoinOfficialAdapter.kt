/*
 * Lists official appraisal plans as selectable price cards and provides formatPrice, the shared
 * price builder also used by the expert and times adapters. convertItem picks the default product
 * of each item for its price, colours the card from isSelected, and chooses the title and tip icon
 * from the appraiser type and row position. selectPosition and clearSelection rewrite the
 * isSelected flags and rebind the whole list, so one tapped position can drive every card's look.
 * formatPrice prefers the price reported by the Google Play store product and otherwise falls back
 * to the unit and unitPrice strings.
 */
package com.meldelor.coin.client.adapter.pay

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.appraiser.RealPersonProductItemBean
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout

class CoinOfficialAdapter(mActivity: AppCompatActivity, data: MutableList<RealPersonProductItemBean?>) :
    BaseSimpleAdapter<RealPersonProductItemBean, BaseViewHolder>(mActivity, R.layout.item_appraiser_view, data as MutableList<RealPersonProductItemBean>) {

    // 选中字体颜色 #FFB872
    private val selectedTextColor = Color.parseColor("#FFB872")
    // 非选中字体颜色 #CCFFFFFF
    private val normalTextColor = Color.parseColor("#CCFFFFFF")

    /**
     * The card is priced from the first product flagged default; if none is flagged or the array
     * is null, formatPrice receives nulls.
     */
    override fun convertItem(helper: BaseViewHolder, item: RealPersonProductItemBean) {
        val realPersonproductArr =
            item.realPersonProductArr?.firstOrNull { it.default }
        helper.setText(
            R.id.tvPrice, formatPrice(
                mActivity,
                realPersonproductArr?.productId,
                realPersonproductArr?.unit,
                realPersonproductArr?.unitPrice,
                withSpace = true
            )
        )
        val ivVipPrice = helper.getView<WPTShapeConstraintLayout>(R.id.ivVipPrice)
        // Selected cards get the filled background, the visible ivVipPrice1 badge and highlighted
        // price and title; the else branch resets each of these.
        if (item.isSelected) {
            ivVipPrice.setShapeColors(
                backgroundColor = Color.parseColor("#FFC38242"),
                strokeColor = Color.parseColor("#14FFFFFF")
            )
            helper.setVisible(R.id.ivVipPrice1, true)
            helper.setTextColor(R.id.tvPrice, selectedTextColor)
            helper.setTextColor(R.id.tvTitle, selectedTextColor)
            // Only rows 0 and 1 receive a tip icon, extreme-speed for row 0 and standard for row
            // 1, in selected or normal form; rows at other positions get no ivTip image from this
            // method.
            if(helper.layoutPosition == 0){
                helper.setImageResource(R.id.ivTip, R.drawable.ic_extreme_speed_selected)
            }
            if(helper.layoutPosition == 1){
                helper.setImageResource(R.id.ivTip, R.drawable.ic_standard_seleted)
            }
        } else {
            ivVipPrice.setShapeColors(
                backgroundColor = Color.parseColor("#29FFFFFF"),
                strokeColor = Color.parseColor("#14FFFFFF")
            )
            helper.setVisible(R.id.ivVipPrice1, false)
            helper.setTextColor(R.id.tvPrice, normalTextColor)
            helper.setTextColor(R.id.tvTitle, normalTextColor)
            if(helper.layoutPosition == 0){
                helper.setImageResource(R.id.ivTip, R.drawable.ic_extreme_speed_normal)
            }
            if(helper.layoutPosition == 1){
                helper.setImageResource(R.id.ivTip, R.drawable.ic_standard_normal)
            }
        }
        val appraiserType = item.appraiserType
        // An appraiserType of "1" shows Standard; any other value shows Express.
        helper.setText(R.id.tvTitle,
            if(appraiserType.equals("1")){
                mActivity.getString(R.string.Standard)
            }else{
                mActivity.getString(R.string.Express)
            }
        )
        helper.setText(R.id.tvTime,item.durationTime)
    }

    /**
     * 全部取消选中
     */
    fun clearSelection() {
        // Each row is rebound so every card drops its highlight.
        data.forEach { item -> item.isSelected = false }
        notifyDataSetChanged()
    }

    /**
     * 选中当前位置
     */
    fun selectPosition(position: Int) {
        // Each item equal to data[position] is marked and the rest cleared; a position outside the
        // list throws from data[position].
        data.forEach { item ->
            item.isSelected = item == data[position]
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Builds "unit price per" as a span, with the price part bold at size dp. Example with a
         * null store result, unit "$", unitPrice "9.99", withSpace true and showPer false gives "$
         * 9.99" with 9.99 bold at 22 dp.
         */
        fun formatPrice(
            mActivity: AppCompatActivity,
            productId: String?,
            unit: String?,
            unitPrice: String?,
            size: Int = 22,
            showPer: Boolean = true,
            withSpace: Boolean = false
        ): SpannableStringBuilder {

            // A product id lookup yields the store's in-app price; when it or its parsed form is
            // null the fallback branch below is used.
            val priceBean = GooglePriceFormatUtil.getPriceBean(productId)
            val price = priceBean?.inAppPrice

            val parsePrice = GooglePriceFormatUtil.parsePrice(
                price?.formattedPrice,
                price?.priceAmountMicros
            )

            // ✅ 构建基础部分
            return if (parsePrice != null) {
                // === 使用 GooglePay 返回的价格 ===
                SpannableStringBuilder().apply {
                    append(parsePrice.unit)
                    // The optional spaces go between unit, price and the per suffix, never at the
                    // start or end.
                    if (withSpace) append(" ")
                    append(
                        parsePrice.price.applySpans(
                            StyleSpan(Typeface.BOLD),
                            AbsoluteSizeSpan(size, true)
                        )
                    )
                    if (showPer) {
                        if (withSpace) append(" ")
                        append(mActivity.getString(R.string._per))
                    }
                }
            } else {
                // === 使用回退价格 ===
                SpannableStringBuilder().apply {
                    // Null unit or unitPrice become empty strings, so missing data yields a
                    // shorter label instead of "null".
                    append(unit.orEmpty())
                    if (withSpace) append(" ")
                    append(
                        (unitPrice.orEmpty()).applySpans(
                            StyleSpan(Typeface.BOLD),
                            AbsoluteSizeSpan(size, true)
                        )
                    )
                    if (showPer) {
                        if (withSpace) append(" ")
                        append(mActivity.getString(R.string._per))
                    }
                }
            }
        }
    }

}
