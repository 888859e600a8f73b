/*
 * Binds a message row with avatar, title, content, time and unread dot. It reads the same bean
 * type as the comment row but always hides the product image view, and parseData writes each field
 * straight into views found once at construction.
 */
package com.meldelor.coin.client.adapter.user

import android.view.View
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.user.UserMessageInteractiveItemBean
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.uikit.enums.PointStyle
import com.meldelor.coin.lib.uikit.widget.FancyPoint
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.makeramen.roundedimageview.RoundedImageView

class UserMessageInteractiveItemViewHolder(
    itemView: View
) : ViewHolderX<UserMessageInteractiveItemBean>(itemView) {

    private val ivImage = itemView.findViewById<RoundedImageView>(R.id.ivImage)
    private val ivCoinImage = itemView.findViewById<RoundedImageView>(R.id.ivCoinImage)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    private val tvDes = itemView.findViewById<TextView>(R.id.tvDes)
    private val tvDate = itemView.findViewById<TextView>(R.id.tvDate)
    private val viewRed = itemView.findViewById<FancyPoint>(R.id.viewRed)

    fun parseData(data: UserMessageInteractiveItemBean?) {
        // A null bean resets nothing, so earlier contents stay on screen.
        data?.let {
            ivImage?.loadUrl(it.headImgUrl)
            ivCoinImage?.loadUrlWithPlaceholder(it.imgUrl, R.drawable.ps_image_placeholder)

            tvTitle?.text = it.title
            tvDes?.text = it.content
            tvDate?.text = it.formatTime
            // The image is still requested above, but this view is gone, so it never shows in this
            // row type.
            ivCoinImage?.let { it1 -> it1.visibility = View.GONE }
            // isRead of 0 gives a dot, and every other value, negatives included, gives no point.
            if (it.isRead != 0) {
                viewRed?.setPointStyle(PointStyle.NONE)
            } else {
                viewRed?.setPointStyle(PointStyle.DOT)
            }
        }
    }
}
