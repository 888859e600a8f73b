/*
 * Shows catalog items as detail cells. A collected item's image is full color; any other image is
 * gray at 0.4 alpha. Guide mode, switched by setShowHandGuide, shows an animated hand on the first
 * position only. With enableFadeAnimation on, that cell's image fades between 0.4 and 1 instead of
 * showing its collected state. Every other cell cancels any alpha animator stored in the image's
 * tag, because a recycled view may once have been the guide cell. The image comes from imgUrl, or
 * from a fallback drawable when imgUrl is empty.
 */
package com.meldelor.coin.client.adapter.collect

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.CatalogItemBean
import com.meldelor.coin.client.helper.collect.AnimationManager
import com.meldelor.coin.client.helper.collect.setGrayscale
import com.meldelor.coin.imageloader.loadAsGif
import com.meldelor.coin.imageloader.loadResourceNoMemoryCache
import com.meldelor.coin.imageloader.loadUrl

class SeriesChildDetailAdapter(activity: AppCompatActivity, dataList: List<CatalogItemBean>,private val enableFadeAnimation: Boolean) :
    BaseSimpleAdapter<CatalogItemBean, BaseViewHolder>(
        activity,
        R.layout.item_official_detail_child,
        dataList
    ) {

    private val animationManager by lazy { AnimationManager() }

    /**
     * Only layout position 0 reads this. Change it through setShowHandGuide so all rows rebind.
     */
    private var showHandGuide = false

    override fun convertItem(helper: BaseViewHolder, item: CatalogItemBean) {
        val ivImage = helper.getView<ImageView>(R.id.itemChildCoinImg)
        val handIcon = helper.getView<ImageView>(R.id.itemHandIcon)
        // The gif is loaded into every cell, including cells where the hand is then hidden.
        handIcon.loadAsGif(resourceId = R.drawable.ic_share_guide_gif)

        if (helper.layoutPosition == 0 && showHandGuide) {
            handIcon.visibility = View.VISIBLE
            if (enableFadeAnimation) {
                animationManager.startAlphaAnimation(ivImage, 0.4f, 1f)
                ivImage.alpha = 0.4f
            }else{
                // Without the fade, the guide cell is styled exactly like a non-guide cell, by its
                // isCollect value.
                animationManager.stopScaleAnimation(ivImage)
                if (item.isCollect == true) {
                    ivImage.alpha = 1f
                    ivImage.setGrayscale(enable = false)
                } else {
                    ivImage.alpha = 0.4f
                    ivImage.setGrayscale(enable = true)
                }
            }
        } else {
            handIcon.visibility = View.GONE
            // A fade left on this view by the hand guide is cancelled before the static styling.
            (ivImage.getTag(R.id.breathing_alpha_animator_tag) as? Animator)?.cancel()
            ivImage.setTag(R.id.breathing_alpha_animator_tag, null)
            if (item.isCollect == true) {
                ivImage.alpha = 1f
                ivImage.setGrayscale(enable = false)
            } else {
                ivImage.alpha = 0.4f
                ivImage.setGrayscale(enable = true)

            }

        }
        // isNotEmpty is false for both null and empty text, so either case shows the add drawable,
        // loaded without the memory cache.
        if (ObjectUtils.isNotEmpty(item.imgUrl)) {
            ivImage.loadUrl(item.imgUrl)
        } else {
            ivImage.loadResourceNoMemoryCache(R.drawable.ic_cirele_add)
        }

    }


    fun setShowHandGuide(showHandGuide: Boolean){
        this.showHandGuide = showHandGuide
        // Rebinds every row, since which cell shows the guide is decided only at bind time.
        notifyDataSetChanged()
    }

}
