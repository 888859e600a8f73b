/*
 * Row holder for the end-of-list status; it only sets its label, either to the default string
 * resource or to text from the caller.
 */
package com.meldelor.coin.client.util.extensions

import android.view.View
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.recyclerviewx.Status
import com.meldelor.coin.recyclerviewx.ViewHolderX

class CoinLoadEndPostViewHolder(itemView: View,) : ViewHolderX<Status>(itemView) {
    val tvName: TextView? = itemView.findViewById(R.id.tvName)

    fun setDefaultLoadEndTxt() {
        tvName?.text = itemView.context.getString(R.string.No_more_data)
    }

    fun setLoadEndTxt(txt: String?) {
        // A null text clears the label instead of leaving the old text.
        tvName?.text = txt ?: ""
    }
}
