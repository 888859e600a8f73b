/*
 * Loads the given URL into the row's ivImage with the shared placeholder drawable; if the layout
 * has no ivImage, parseData does nothing.
 */
package com.meldelor.coin.client.adapter

import android.view.View
import android.widget.ImageView
import com.meldelor.coin.client.R
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.recyclerviewx.ViewHolderX

class CoinAppraisalResultImageAdapterViewHolder(itemView: View) : ViewHolderX<String>(itemView) {
    private val ivImage: ImageView? = itemView.findViewById(R.id.ivImage)
    fun parseData(url: String?) {
        ivImage?.loadUrlWithPlaceholder(url,R.drawable.ic_placeholder_img)
    }
}
