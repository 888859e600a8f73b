/*
 * Shows catalog items as grid cells. Each cell loads the item's image. If isGetIt is anything but
 * false, the cell also shows a mark and a pulsing highlight, and if isCollect is not true the
 * image is grayed and dimmed. A tap on the image goes to one of two private handlers, chosen by
 * isGetIt. Both handlers forward to the single listener set through setOnItemActionListener, so
 * taps reach nobody until it is set. Because cells are recycled, convertItem resets visibility,
 * animation and click handler in both branches on every bind.
 */
package com.meldelor.coin.client.adapter.collect

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.catalog.ItemCollectCatalogBean
import com.meldelor.coin.client.helper.collect.AnimationManager
import com.meldelor.coin.client.helper.collect.setGrayscale
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder

class OfficialProgressChildAdapter(activity: AppCompatActivity, dataList: List<ItemCollectCatalogBean>) :
    BaseSimpleAdapter<ItemCollectCatalogBean, BaseViewHolder>(
        activity,
        R.layout.item_official_collect_child_layout,
        dataList
    ) {

    /**
     * One manager is shared by all cells and is created on first bind.
     */
    private val animationManager by lazy { AnimationManager() }

    /**
     * Gets the item, notGetIt (true only when isGetIt was false) and whether isCollect is exactly
     * true. While this is null, taps are dropped.
     */
    private var onItemActionListener: ((ItemCollectCatalogBean, notGetIt: Boolean, isCollect: Boolean) -> Unit)? =
        null


    /**
     * Handles cells whose isGetIt is false and passes notGetIt as true. The view argument is not
     * read.
     */
    private fun onCollectClicked(
        adapter: OfficialProgressChildAdapter,
        bean: ItemCollectCatalogBean,
        view: View
    ) {
        adapter.onItemActionListener?.invoke(bean, true, bean.isCollect == true)
    }

    /**
     * Handles cells whose isGetIt is true or null and passes notGetIt as false.
     */
    private fun onUncollectClicked(
        adapter: OfficialProgressChildAdapter,
        bean: ItemCollectCatalogBean,
        view: View
    ) {
        adapter.onItemActionListener?.invoke(bean, false, bean.isCollect == true)
    }


    override fun convertItem(helper: BaseViewHolder, item: ItemCollectCatalogBean) {
        val ivImage = helper.getView<ImageView>(R.id.itemChildImg)
        ivImage.loadUrlWithPlaceholder(
            item.imgUrl,
            placeholderRes = R.drawable.ic_common_loading
        )

        val itemChildLight = helper.getView<View>(R.id.itemChildLight)
        val itemChildMark = helper.getView<View>(R.id.itemChildMark)
        // Only an explicit false takes this branch. A null isGetIt is treated like true and gets
        // the mark and the animation.
        if (item.isGetIt == false) {
            itemChildMark.visibility = View.GONE
            itemChildLight.visibility = View.GONE
            // A recycled view may still run the scale animation started by the other branch, so it
            // is stopped here.
            animationManager.stopScaleAnimation(itemChildLight)

            ivImage.setOnSafeClick { view ->
                onCollectClicked(this,item, view)
            }
        } else {
            itemChildMark.visibility = View.VISIBLE
            itemChildLight.visibility = View.VISIBLE
            animationManager.startScaleAnimation(itemChildLight, maxScale = 1.3f)

            ivImage.setOnSafeClick {
                onUncollectClicked(this, item, it)
            }
        }

        // A null isCollect counts as not collected, which means grayscale on and alpha 0.56.
        if (item.isCollect == true) {
            ivImage.setGrayscale(enable = false)
            ivImage.alpha = 1f
        } else {
            ivImage.setGrayscale(enable = true)
            ivImage.alpha = 0.56f
        }
    }

    fun setOnItemActionListener(listener: ((ItemCollectCatalogBean, notGetIt: Boolean, isCollect: Boolean) -> Unit)?) {
        onItemActionListener = listener
    }
}
