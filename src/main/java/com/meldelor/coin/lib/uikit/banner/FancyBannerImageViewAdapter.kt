/*
 * Supplies pages for URL banners. Each page is an ImageView inflated from the item layout, filled
 * by the given image loader and wired to report taps with its index. The adapter keeps its own
 * copy of the URL list, which setUrls replaces wholesale.
 */
package com.meldelor.coin.lib.uikit.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.lib.uikit.R

class FancyBannerImageViewAdapter constructor(private val imageLoader: FancyBannerImageLoader) :
    RecyclerView.Adapter<FancyBannerImageViewAdapter.ImageViewHolder>() {

    private var clickListener: FancyBanner.OnBannerClickListener? = null
    private val urls: MutableList<String> = ArrayList()
    private var scaleType = ImageView.ScaleType.CENTER_CROP

    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun getItemCount(): Int {
        return urls.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // An index outside the list yields an empty URL instead of an exception; the default
        // loader then loads nothing.
        val url = runCatching { urls.get(position) }.getOrDefault("")
        imageLoader.loadImage(holder.imageView, url, position)

        // Set again on every bind, so a recycled view reports the position it now shows; the
        // listener field is read at tap time.
        holder.imageView.setOnClickListener {
            clickListener?.onBannerClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // The item layout's root must be an ImageView, or this cast throws.
        val imageView = LayoutInflater.from(parent.context).inflate(
            R.layout.fancy_banner_item,
            parent,
            false
        ) as ImageView
        return ImageViewHolder(imageView)
    }

    fun setUrls(urls: MutableList<String>) {
        this.urls.clear()
        this.urls.addAll(urls)
    }

    fun setClickListener(l: FancyBanner.OnBannerClickListener?) {
        clickListener = l
    }
}
