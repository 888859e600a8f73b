/*
 * Binds ItemSubBean entries into banner pages. onCreateHolder inflates one page layout per holder,
 * and onBindView fills the image, price and name, sizes the image root as a square from itemSize,
 * and loads a blurred background. A null holder turns each step into a no-op. A null bean leaves
 * the image as it was and blanks both texts.
 */
package com.meldelor.coin.client.adapter.pay

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.imageloader.loadBlurred
import com.meldelor.coin.lib.widgets.banner.adapter.BannerAdapter

/**
 * Banner adapter for sub-guide items; the image area is sized from itemSize (the banner width).
 */
class GuideSubBannerAdapter(
    private val context: Context?,
    data: List<ItemSubBean>?,
    private val itemSize: Int,
) : BannerAdapter<ItemSubBean, BaseViewHolder>(data) {
    override fun onBindView(
        holder: BaseViewHolder?,
        data: ItemSubBean?,
        position: Int,
        size: Int
    ) {
        // A null img skips the call, so a recycled page keeps the image from its last bind.
        data?.img?.let {
            holder?.getView<ImageView>(R.id.itemImage)?.setImageResource(it)
        }
        holder?.setText(R.id.priceTv, data?.price?:"")
        holder?.setText(R.id.coinName, data?.name?:"")
        val root = holder?.getView<ConstraintLayout>(R.id.imageRoot)
        val lp = root?.layoutParams as? ConstraintLayout.LayoutParams
        // Both sides are itemSize × 0.71, truncated. For example, itemSize 400 gives a 284 × 284
        // image root.
        lp?.width = (itemSize*.71f).toInt();
        lp?.height = (itemSize*.71f).toInt();
        // Assigning the params back, rather than only mutating lp, makes the view lay out again
        // with the new size.
        root?.layoutParams = lp
        holder?.getView<ImageView>(R.id.ivBannerBg)?.let {
            it.loadBlurred(R.drawable.bg_banner)
        }
    }


    /**
     * Inflating against the parent with attachToRoot false gives the page the parent's layout
     * params but leaves attaching it to the banner.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_guide_sub_banner,
                parent,
                false /* attachToRoot */
            )
        )
    }

}
