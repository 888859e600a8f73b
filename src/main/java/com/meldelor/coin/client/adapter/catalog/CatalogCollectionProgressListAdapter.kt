/*
 * Lists official series, each with an image, name, count text and a progress bar set to the
 * percentage of owned coins out of the series total.
 */
package com.meldelor.coin.client.adapter.catalog

import android.widget.ImageView
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.catalog.OfficialSeriesItemBean
import com.meldelor.coin.imageloader.loadUrl

// No activity is supplied here, so constructing this adapter fails with a NullPointerException.
class CatalogCollectionProgressListAdapter protected constructor() : BaseSimpleAdapter<OfficialSeriesItemBean,BaseViewHolder>(null!!,0) {

    override fun convertItem(helper: BaseViewHolder, item: OfficialSeriesItemBean) {

        helper.getView<ImageView>(R.id.iv_image)?.loadUrl(
            item.img,
        )
        helper
            .setText(R.id.tvName, item.name)
            .setText(R.id.tvDesc,item.countDesc)


        // 从 Bean 获取 ownedNum / coinNum
        val owned = item.ownedNum?.toIntOrNull() ?: 0
        // A missing or non-numeric total falls back to 1. For example, ownedNum "3" and coinNum
        // "12" give 3 * 100.0 / 12 = 25.
        val total = item.coinNum?.toIntOrNull() ?: 1
        // 按比例自动设置进度
        helper.getView<ProgressBar>(R.id.progressBarCatalog)?.progress = (owned * 100.0 / total).toInt()

    }
}
