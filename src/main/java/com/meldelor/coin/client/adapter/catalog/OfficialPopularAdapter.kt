/*
 * Binds each popular official album into its row: the cover view gets the image URL and the title,
 * and the lock icon is shown only for locked albums.
 */
package com.meldelor.coin.client.adapter.catalog

import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.catalog.ItemPopularBean
import com.meldelor.coin.client.widgets.collect.OfficialCoverView

/**
 * 官方图册，热门推荐图册
 * 1.图片
 * 2.标题
 * 3.是否上锁
 */
class OfficialPopularAdapter(
    activity: AppCompatActivity,
    dataList: MutableList<ItemPopularBean>
) : BaseSimpleAdapter<ItemPopularBean, BaseViewHolder>(
    activity,
    R.layout.item_official_footer_layout,
    dataList
) {
    override fun convertItem(data: BaseViewHolder, item: ItemPopularBean) {
        val itemImg = data.getView<OfficialCoverView>(R.id.itemRecommendImg)
        itemImg.setCoverCoin(item.bookImgUrl)
        itemImg.setCoverTitle(item.bookTitle)
        // setGone shows the view when the flag is true and hides it otherwise, so a null lock
        // counts as unlocked and hides the icon.
        data.setGone(R.id.itemRecommendLock, item.lock ?: false)
    }

}
