/*
 * Forces center-crop scaling on a banner ImageView, then hands non-empty URLs to Glide and leaves
 * empty ones unloaded.
 */
package com.meldelor.coin.lib.uikit.banner

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide

class DefaultImageLoader : FancyBannerImageLoader {

    override fun loadImage(imageView: ImageView, url: String, position: Int) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).into(imageView)
        }
    }
}
