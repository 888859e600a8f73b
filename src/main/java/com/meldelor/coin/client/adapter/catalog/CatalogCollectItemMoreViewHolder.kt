/*
 * Binds one row of a collection's "see more" list: its title, 3D marker, thumbnail, and a tap
 * target that forwards to the caller's callback. A null bean leaves the title empty, hides the
 * marker and passes a null url to the image loader along with its placeholder.
 */
package com.meldelor.coin.client.adapter.catalog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.catalog.CatalogCollectMoreListItemBean
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 收藏 查看更多列表
 */
class CatalogCollectItemMoreViewHolder(
    itemView: View,
) : ViewHolderX<CatalogCollectMoreListItemBean>(itemView) {

    private val ivImage: RoundedImageView? = itemView.findViewById(R.id.ivImage)
    private val tvTitle: TextView? = itemView.findViewById(R.id.tvTitle)
    private val tvMore: ImageView? = itemView.findViewById(R.id.tvMore)
    private val tv3D = itemView.findViewById<View>(R.id.tv3D)

    fun parseData(
        bean: CatalogCollectMoreListItemBean?,
        clickMoreListener: () -> Unit
    ) {
        tvTitle?.text = bean?.name

        // Shown only when isVr is exactly the string "1"; null or any other value hides it.
        tv3D?.setVisibleOrGone(bean?.isVr == "1")

        ivImage?.loadUrlWithPlaceholder(
            bean?.img,
            R.drawable.fancy_ic_default_icon_preview
        )
        // Registered on every parseData call with the callback passed in that call.
        tvMore?.setOnSafeClick {
            clickMoreListener.invoke()
        }
    }

}
