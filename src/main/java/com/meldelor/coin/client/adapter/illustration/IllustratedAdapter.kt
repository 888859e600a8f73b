/*
 * Binds catalog entries into list rows. The first and second entries of imgList go to the front
 * and back image views with a loading placeholder, and title and subTitle fill the two text
 * fields.
 */
package com.meldelor.coin.client.adapter.illustration

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.catalog.InfoItemBean
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder

class IllustratedAdapter(activity: AppCompatActivity,
                         data: MutableList<InfoItemBean>): BaseSimpleAdapter<InfoItemBean, BaseViewHolder>(
    activity,
    R.layout.item_illustrated_rv_list,
    data
) {
    override fun convertItem(
        helper: BaseViewHolder,
        item: InfoItemBean
    ) {
        val itemPositive = helper.getView<ImageView>(R.id.itemPositive)
        // getOrNull and the safe call pass null rather than throwing when imgList is null or has
        // fewer than two entries.
        itemPositive.loadUrlWithPlaceholder(item.imgList?.getOrNull(0), R.drawable.ic_common_loading)
        val itemBack = helper.getView<ImageView>(R.id.itemBack)
        itemBack.loadUrlWithPlaceholder(item.imgList?.getOrNull(1), R.drawable.ic_common_loading)
        helper.setText(R.id.itemTitle, item.title)
        helper.setText(R.id.itemYear, item.subTitle)
    }

}
