/*
 * Fills a simple wish-list row from a WishListItemBean with its title and cover image, and sends
 * taps on the more icon to a callback supplied by the caller. The callback gets no row data, so
 * the caller must capture the item itself.
 */
package com.meldelor.coin.client.adapter.catalog.wishlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.catalog.wishlist.WishListItemBean
import com.meldelor.coin.extensions.setThrottleOnclick
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.makeramen.roundedimageview.RoundedImageView

class WishListItemViewHolder (itemView: View) : ViewHolderX<WishListItemBean>(itemView) {
    private val ivImage = itemView.findViewById<RoundedImageView>(R.id.ivImage)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    private val tvMore = itemView.findViewById<ImageView>(R.id.tvMore)
    fun parseData(bean: WishListItemBean?, clickMoreListener:() ->(Unit)) {
        tvTitle?.text = bean?.title
        ivImage?.loadImage(bean?.cover)
        // The listener is replaced on every bind, so a recycled holder always calls the latest
        // callback.
        tvMore?.setThrottleOnclick {
            clickMoreListener.invoke()
        }
    }
}
