package com.meldelor.coin.client.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.imageloader.loadUrl

/**
 * Built with layout id 0, so the layout used for the itemGallery view must be supplied elsewhere.
 */
class CoinModifyGalleryAdapter  protected constructor(): BaseQuickAdapter<String, BaseViewHolder>(0) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        val gallery = holder.getView<ImageView>(R.id.itemGallery)
        gallery.loadUrl(item)
    }
}
