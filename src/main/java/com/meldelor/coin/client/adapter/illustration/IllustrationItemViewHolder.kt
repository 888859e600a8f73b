/*
 * Holds one illustration row, looking up its four views once when the holder is created. bindData
 * fills them from a bean, loading the main image with a placeholder and the background image
 * without one.
 */
package com.meldelor.coin.client.adapter.illustration

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.catalog.IllustrationItemBean
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.recyclerviewx.ViewHolderX

class IllustrationItemViewHolder(itemView: View) : ViewHolderX<IllustrationItemBean>(itemView) {

    private val tvName: TextView = itemView.findViewById(R.id.tvName)

    private val tvDesc: TextView = itemView.findViewById(R.id.tvDesc)

    private val ivImage: ImageView = itemView.findViewById(R.id.iv_image)

    private val ivCountryBg: ImageView = itemView.findViewById(R.id.ivCountryBg)

    fun bindData(bean: IllustrationItemBean?) {
        // A null bean passes null to both loaders and sets both texts to null, which TextView
        // shows as empty.
        ivImage.loadUrlWithPlaceholder(bean?.img, R.drawable.ic_common_loading)
        ivCountryBg.loadUrl(bean?.backgroundImg)
        tvName.text = bean?.title
        tvDesc.text = bean?.subTitle
    }
}
