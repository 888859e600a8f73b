/*
 * Binds one video category tab as an outlined text label whose text and stroke share one color.
 * That color is color_040a23 when the item is selected and base_color_9aa0b1 otherwise. The row
 * width is fixed once at construction so that four tabs fit across the app screen width.
 */
package com.meldelor.coin.client.adapter

import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.VideoTabTypeItemBean
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.lib.widgets.WPTShapeTextView
import com.meldelor.coin.recyclerviewx.ViewHolderX

class VideoTabTypeAdapterViewHolder(itemView: View) :
    ViewHolderX<VideoTabTypeItemBean>(itemView) {

    private val tvName: WPTShapeTextView? = itemView.findViewById(R.id.tvName)

    init {
        // Four tabs share the screen width after item and edge spacing
        val layoutParams = itemView.layoutParams
        // Subtracts four 12dp gaps and two 10dp edges, then splits by four with integer division;
        // at 1080px width and 3x density this gives (1080 - 144 - 60) / 4 = 219px per tab.
        layoutParams.width = (ScreenUtils.getAppScreenWidth() - 12.dp * 4 - 10.dp * 2) / 4
        // Reassigning the params makes the new width take effect; itemView must already carry
        // layout params when the holder is built.
        itemView.layoutParams = layoutParams
    }

    @SuppressLint("SetTextI18n")
    fun parseData(item: VideoTabTypeItemBean?) {
        tvName?.text =  item?.name
        if (item?.isSelect == true) {
            tvName?.setTextColor(tvName.resources.getColor(R.color.color_040a23))
            tvName?.setStrokeColor(tvName.resources.getColor(R.color.color_040a23))
        } else {
            tvName?.setTextColor(tvName.resources.getColor(R.color.base_color_9aa0b1))
            tvName?.setStrokeColor(tvName.resources.getColor(R.color.base_color_9aa0b1))
        }
    }
}
