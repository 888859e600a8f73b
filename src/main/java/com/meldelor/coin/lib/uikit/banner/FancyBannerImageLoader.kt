/*
 * Fills a banner page's ImageView from a URL and its page index.
 */
package com.meldelor.coin.lib.uikit.banner

import android.widget.ImageView

interface FancyBannerImageLoader {
    fun loadImage(imageView: ImageView, url: String, position: Int)
}
