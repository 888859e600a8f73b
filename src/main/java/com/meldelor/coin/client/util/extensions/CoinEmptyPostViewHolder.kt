/*
 * Holds the views of an empty-list row and lets callers restyle it: background colour and corner
 * radius, image size and top margin, image and tip text. Each view is looked up once and may be
 * null, so a setter does nothing for a view missing from the inflated layout.
 */
package com.meldelor.coin.client.util.extensions

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.setMargins
import com.meldelor.coin.recyclerviewx.Status
import com.meldelor.coin.recyclerviewx.ViewHolderX

class CoinEmptyPostViewHolder(itemView: View,) : ViewHolderX<Status>(itemView) {


    private val llEmptyContent: View? = itemView.findViewById(R.id.llEmptyContent)
    private val ivEmpty: ImageView? = itemView.findViewById(R.id.ivEmpty)
    private val tvTip: TextView? = itemView.findViewById(R.id.tvTip)

    fun setEmptyContentBg(backgroundColor: String, corners: Int) {
        val bg = GradientDrawable()
        bg.cornerRadius = corners.toFloat()
        // An unparseable colour string makes Color.parseColor throw IllegalArgumentException
        // before the background is replaced.
        bg.setColor((Color.parseColor(backgroundColor)))
        llEmptyContent?.background = bg
    }

    fun setEmptyImgSize(w: Int, h: Int) {
        ivEmpty?.let {
            val layoutParams = ivEmpty.layoutParams
            // If the image has no layout params, width and height are not set; reassigning the
            // params below is what makes the view lay out again at the new size.
            layoutParams?.run {
                layoutParams.width = w
                layoutParams.height = h
            }
            ivEmpty.layoutParams = layoutParams
        }
    }

    fun setEmptyViewUi(@DrawableRes resId: Int, tip: String?) {
        ivEmpty?.setImageResource(resId)
        tvTip?.text = tip
    }

    fun setImgTopMargin(height: Int) {
        ivEmpty?.let {
            it.setMargins(0, height, 0, 0)
        }
    }
}
