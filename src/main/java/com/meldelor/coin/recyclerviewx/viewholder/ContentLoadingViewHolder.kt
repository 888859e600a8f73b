/*
 * Status-typed view holder that resolves its TextView once, at construction.
 */
package com.meldelor.coin.recyclerviewx.viewholder

import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import com.meldelor.coin.recyclerviewx.R
import com.meldelor.coin.recyclerviewx.Status
import com.meldelor.coin.recyclerviewx.ViewHolderX

@Keep
class ContentLoadingViewHolder(itemView: View) : ViewHolderX<Status>(itemView) {
    /**
     * !! throws if the item layout has no view with id textView.
     */
    val textView: TextView = itemView.findViewById<TextView>(R.id.textView)!!
}
