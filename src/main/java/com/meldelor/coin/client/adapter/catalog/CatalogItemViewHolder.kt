/*
 * Binds one official series card from a possibly null bean: it loads the image and country
 * background through loadUrl and sets the name and count description. Views are looked up once at
 * construction, and a null bean passes null to each setter and loader.
 */
package com.meldelor.coin.client.adapter.catalog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.catalog.OfficialSeriesItemBean
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.recyclerviewx.ViewHolderX

class CatalogItemViewHolder(itemView : View) : ViewHolderX<OfficialSeriesItemBean>(itemView) {

    private val tvName = itemView.findViewById<TextView>(R.id.tvName)
    private val tvDesc = itemView.findViewById<TextView>(R.id.tvDesc)
    private val ivImage = itemView.findViewById<ImageView>(R.id.iv_image)
    private val ivCountryBg = itemView.findViewById<ImageView>(R.id.ivCountryBg)

    fun bindData(bean: OfficialSeriesItemBean?) {
        ivImage.loadUrl(bean?.img)
        ivCountryBg.loadUrl(bean?.backgroundImg)
        tvName.text = bean?.name
        tvDesc.text = bean?.countDesc
    }

}
