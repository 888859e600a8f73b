/*
 * Binds one property row, showing the property name as title and its value as content. The row is
 * always drawn on a color_f8f9fa background with the country icon hidden. When highLight is
 * non-empty, the value is drawn in #999999 and setColorSpan is applied for highLight in #171922.
 * Otherwise the whole value is drawn in #171922.
 */
package com.meldelor.coin.client.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinRecognizePropertyInfo
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.recyclerviewx.ViewHolderX

class CoinResultPropertyListAdapterViewHolder(itemView: View) :
    ViewHolderX<CoinRecognizePropertyInfo>(itemView) {

    private val tvTitle: TextView? = itemView.findViewById(R.id.tvTitle)
    private val tvContent: TextView? = itemView.findViewById(R.id.tvContent)
    private val llRoot: LinearLayout? = itemView.findViewById(R.id.llRoot)
    private val ivCountryType: ImageView? = itemView.findViewById(R.id.ivCountryType)

    @SuppressLint("SetTextI18n")
    fun parseData(item: CoinRecognizePropertyInfo?, position: Int) {
        tvTitle?.text = item?.property
        // Hidden on every bind, so a recycled row never shows the icon.
        ivCountryType?.visibility = View.GONE

        if (ObjectUtils.isNotEmpty(item?.highLight)) {
            // The base text color is set in both branches because the TextView is reused across
            // rows and would otherwise keep the previous row's color.
            tvContent?.setTextColor(Color.parseColor("#999999"))
            tvContent?.text = SpannableStringBuilder(item?.value).setColorSpan(
                item?.value,
                item?.highLight,
                Color.parseColor("#171922")
            )
        } else {
            tvContent?.setTextColor(Color.parseColor("#171922"))
            tvContent?.text = item?.value
        }

        llRoot?.let { root ->
            root.context?.let {
                root.setBackgroundColor(it.resources.getColor(R.color.color_f8f9fa))
            }
        }
    }
}
