/*
 * Binds one video list row, showing the duration text as given and loading the cover image from
 * its URL with ps_image_placeholder as the placeholder.
 */
package com.meldelor.coin.client.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.VideoListItemBean
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.recyclerviewx.ViewHolderX

class VideoListAdapterViewHolder(itemView: View) :
    ViewHolderX<VideoListItemBean>(itemView) {

    private val tvTime: TextView? = itemView.findViewById(R.id.tvTime)
    private val ivCover: ImageView? = itemView.findViewById(R.id.ivCover)

    @SuppressLint("SetTextI18n")
    fun parseData(item: VideoListItemBean?) {
        // The duration is shown unformatted, and a null item clears both the text and the cover
        // URL.
        tvTime?.text =  item?.duration
        ivCover?.loadUrlWithPlaceholder(item?.cover,R.drawable.ps_image_placeholder)
    }
}
