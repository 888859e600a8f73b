/*
 * Holds the views of one collected-coin row and fills them from the holder's CoinItemBean in
 * bindData. It queues a skeleton overlay, loads the image and title, hides the divider on the row
 * whose position matches the caller's last index, and picks a selected or unselected icon from
 * isSelect.
 */
package com.meldelor.coin.client.adapter.collect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.coin.CoinItemBean
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.skeletonlayout.SkeletonLayout

class CollectItemProcessViewHolder(itemView:View):ViewHolderX<CoinItemBean>(itemView) {

    val ivImage = itemView.findViewById<ImageView>(R.id.iv_image)

    val ivMore = itemView.findViewById<ImageView>(R.id.iv_more)

    val tvTime = itemView.findViewById<TextView>(R.id.tv_time)

    val tvDesc = itemView.findViewById<TextView>(R.id.tv_des)

    val iv_select = itemView.findViewById<ImageView>(R.id.iv_select)

    val vLine = itemView.findViewById<View>(R.id.vLine)

    val progressBar = itemView.findViewById<SkeletonLayout>(R.id.progressBar)

    /**
     * lastPosition is compared with layoutPosition, so the caller passes the final row's index and
     * only that row loses its divider.
     */
    fun bindData(lastPosition: Int) {
        // post defers showSkeleton to the view's message queue, so it runs after this binding
        // returns rather than immediately.
        progressBar?.post {
            progressBar.showSkeleton()
        }
        ivImage?.loadUrl(data?.imageUrl)
        tvDesc?.text = data?.titleString

        vLine.setVisibleOrGone(layoutPosition != lastPosition)

        // A null data or a null isSelect falls through to the unselected icon.
        if (data?.isSelect == true) {
            iv_select.setImageResource(R.drawable.ic_selected_black)
        } else {
            iv_select.setImageResource(R.drawable.ic_subscriber_unselect)
        }

    }

}
