/*
 * Binds a list of purchased blind-box details, loading each BlindBoxDetail's imgUrl into the goods
 * icon and writing its title beside it.
 */
package com.meldelor.coin.client.adapter.transaction.blindbox

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.BlindBoxDetail
import com.meldelor.coin.imageloader.loadUrl

class BlindBoxPurchasedAdapter(mActivity: AppCompatActivity,dataList: List<BlindBoxDetail>) :
    BaseSimpleAdapter<BlindBoxDetail, BaseViewHolder>(
        mActivity,
        R.layout.item_blindbox_detail_list,
        dataList
    ) {

    /**
     * Every position reports view type 1, so all rows come from the same item layout and share one
     * recycling pool.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun convertItem(helper: BaseViewHolder, item: BlindBoxDetail) {
        val img = helper.getView(R.id.orderDetailGoodsIcon) as ImageView
        img.loadUrl(item.imgUrl)
        helper.setText(R.id.orderDetailGoodsTitle, item.title)
    }
}
