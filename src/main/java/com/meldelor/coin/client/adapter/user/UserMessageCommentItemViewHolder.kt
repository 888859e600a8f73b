/*
 * Binds one message row with avatar, product image, title, content, time, an unread dot and a flag
 * icon. parseData copies the bean's fields into views found once in the constructor, and here the
 * product image is always made visible.
 */
package com.meldelor.coin.client.adapter.user

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.beldevik.aiscanbase.extensions.setFlagVisible
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.user.UserMessageInteractiveItemBean
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.uikit.enums.PointStyle
import com.meldelor.coin.lib.uikit.widget.FancyPoint
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.makeramen.roundedimageview.RoundedImageView

class UserMessageCommentItemViewHolder(
    itemView: View
) : ViewHolderX<UserMessageInteractiveItemBean>(itemView) {

    /**
     * Views are looked up once per holder and used with safe calls, so an id missing from the
     * layout skips that view instead of throwing.
     */
    private val ivImage = itemView.findViewById<RoundedImageView>(R.id.ivImage)
    private val ivCoinImage = itemView.findViewById<RoundedImageView>(R.id.ivCoinImage)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    private val tvDes = itemView.findViewById<TextView>(R.id.tvDes)
    private val tvDate = itemView.findViewById<TextView>(R.id.tvDate)
    private val viewRed = itemView.findViewById<FancyPoint>(R.id.viewRed)
    private val ivFlagCommodity = itemView.findViewById<ImageView>(R.id.ivFlagCommodity)

    fun parseData(data: UserMessageInteractiveItemBean?) {
        // A null bean returns without touching any view, so the row keeps what an earlier bind put
        // there.
        data?.let { bean ->
            ivImage?.loadUrl(bean.headImgUrl)
            ivCoinImage?.loadUrlWithPlaceholder(bean.imgUrl, R.drawable.ps_image_placeholder)

            tvTitle?.text = bean.title
            tvDes?.text = bean.content
            tvDate?.text = bean.formatTime
            // Visibility is set on every bind rather than left to the layout default.
            ivCoinImage?.let { it.visibility = View.VISIBLE }
            ivFlagCommodity?.apply {

                // The flag is shown for message sub types 101 and 102
                val showFlag = bean.subType == 101 || bean.subType == 102
                setFlagVisible(showFlag)
            }
            // Any nonzero isRead counts as read: 1 or 2 clears the point, and only 0 shows the
            // dot.
            if (bean.isRead != 0) {
                viewRed?.setPointStyle(PointStyle.NONE)
            } else {
                viewRed?.setPointStyle(PointStyle.DOT)
            }
        }
    }
}
