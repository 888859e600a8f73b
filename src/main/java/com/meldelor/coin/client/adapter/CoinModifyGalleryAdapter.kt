/*
 * Shows a fixed list of image URLs, one per row of item_coin_modify_gallery_layout, loading each
 * into itemGallery through loadUrl without a placeholder.
 */
package com.meldelor.coin.client.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.imageloader.loadUrl

class CoinModifyGalleryAdapter(galleryItems: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_coin_modify_gallery_layout, galleryItems) {

    /**
     * A null item is passed to loadUrl unchanged.
     */
    override fun convert(holder: BaseViewHolder, item: String?) {
        val gallery = holder.getView<ImageView>(R.id.itemGallery)
        gallery.loadUrl(item)
    }
}
