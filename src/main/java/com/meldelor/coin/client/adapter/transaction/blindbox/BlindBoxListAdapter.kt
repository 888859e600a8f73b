/*
 * Shows a row of goods thumbnails for one blind box, loading each GoodsBean's imgUrl into its
 * image. A parent can push a square size through setItemWidth, which rebinds every visible row
 * with that size.
 */
package com.meldelor.coin.client.adapter.transaction.blindbox

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.blindbox.GoodsBean
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.imageloader.loadUrl

class BlindBoxListAdapter(context: AppCompatActivity,dataList: List<GoodsBean>) :
    BaseSimpleAdapter<GoodsBean, BaseViewHolder>(context, R.layout.item_blind_box_list, dataList) {

    private var itemWidth = 0

    override fun convertItem(helper: BaseViewHolder, item: GoodsBean) {
        // Zero means no width has been supplied yet, so the layout file's own size is kept;
        // otherwise the root becomes an itemWidth by itemWidth square with an 8.dp end margin.
        if (itemWidth != 0) {
            val parent = helper.getView(R.id.itemBlindBoxRoot) as View
            val layoutParams = FrameLayout.LayoutParams(itemWidth, itemWidth)
            layoutParams.marginEnd = 8.dp
            parent.layoutParams = layoutParams
        }
        val picView = helper.getView(R.id.itemBlindBoxPic) as ImageView
        picView.loadUrl(item.imgUrl)
    }

    fun setItemWidth(width: Int) {
        itemWidth = width
        notifyDataSetChanged()
    }
}
