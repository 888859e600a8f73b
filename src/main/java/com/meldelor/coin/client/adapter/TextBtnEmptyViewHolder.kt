/*
 * Holds the views of an empty-state row with a tip, an add-coin action and an image, and exposes
 * them publicly so the caller can fill in text and attach listeners.
 */
package com.meldelor.coin.client.adapter

import android.view.View
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setTopMargin
import com.meldelor.coin.recyclerviewx.Status
import com.meldelor.coin.recyclerviewx.ViewHolderX

class TextBtnEmptyViewHolder(itemView: View) : ViewHolderX<Status>(itemView) {
    val llAddCoin: View? = itemView.findViewById<View>(R.id.llAddCoin)
    val tvTip: TextView? = itemView.findViewById<TextView>(R.id.tvTip)
    val tvAddCoinNow: TextView? = itemView.findViewById<TextView>(R.id.tvAddCoinNow)
    val ivEmpty: View? = itemView.findViewById<View>(R.id.ivEmpty)
    /**
     * Pushes the empty image 100dp down from the top; callers opt in, as nothing in this class
     * calls it.
     */
    fun setMarginTop() {
        ivEmpty?.setTopMargin(100.dp)
    }
}
