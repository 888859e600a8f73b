/*
 * Binds one appraisal history row: the first image, date, title and state text. State 20 turns the
 * status text grey and shows the Sell it button; every other state, including a null bean, uses
 * the other color and hides the button.
 */
package com.meldelor.coin.client.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinAppraisalHistoryBean
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.recyclerviewx.ViewHolderX

class CoinAppraisalAdapterViewHolder(itemView: View) : ViewHolderX<CoinAppraisalHistoryBean>(itemView)   {
    private val tvTime: TextView? = itemView.findViewById(R.id.tv_time)
    private val tvDes: TextView? = itemView.findViewById(R.id.tv_des)
    private val ivIcon: ImageView? = itemView.findViewById(R.id.iv_image)
    private val tvSign: TextView? = itemView.findViewById(R.id.tvSign)
    /**
     * Left public, unlike the other views, so code outside the holder can reach the Sell it
     * button.
     */
    val tvSellIt: TextView? = itemView.findViewById(R.id.tvSellIt)

    fun parseData(bean: CoinAppraisalHistoryBean?){
        // A null bean or an empty imgs list passes an empty string rather than null.
        ivIcon?.loadUrlWithPlaceholder(bean?.imgs?.getOrNull(0) ?: "",R.drawable.ic_placeholder_img)
        tvTime?.text=bean?.date
        tvDes?.text=bean?.title
        tvSign?.text=bean?.stateText
        if (bean?.state==20){
            tvSign?.setTextColor(Color.parseColor("#9AA0B1"))
        }else{
            tvSign?.setTextColor(Color.parseColor("#EC1F1F"))
        }
        tvSellIt?.setVisibleOrGone(bean?.state == 20)
    }

}
