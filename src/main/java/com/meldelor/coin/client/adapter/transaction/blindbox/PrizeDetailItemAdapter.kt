/*
 * Shows groups of prize details: each outer row holds one list of ItemDetailBean and fills its own
 * RecyclerView with a fresh inner adapter on every bind. Inner rows show the goods image and title
 * plus a label offering a 3D view or a plain view, and open vrUrl or else h5Url in a web page when
 * the icon or label is tapped. The isDimmed flag, fixed at construction, fades every inner row
 * alike.
 */
package com.meldelor.coin.client.adapter.transaction.blindbox

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.blindbox.ItemDetailBean
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class PrizeDetailItemAdapter(
    context: AppCompatActivity,
    dataList: List<List<ItemDetailBean>>,
    val isDimmed: Boolean
) : BaseSimpleAdapter<List<ItemDetailBean>, BaseViewHolder>(context, R.layout.item_prize_detail_layout_list,
    dataList
) {

    override fun convertItem(helper: BaseViewHolder, item: List<ItemDetailBean>) {
        val rvPrizeSoldList = helper.getView<RecyclerView>(R.id.rvPrizeSoldList) as RecyclerView
        initItemList(rvPrizeSoldList, item)
    }

    /**
     * Building a new inner adapter on each bind keeps the shown list equal to the group passed in,
     * and the click handlers below read from that same data.
     */
    private fun initItemList(view: RecyclerView, data: List<ItemDetailBean>) {
        view.setLinearLayoutManager(mContext)
        view.adapter = object : BaseSimpleAdapter<ItemDetailBean, BaseViewHolder>(
            mActivity, R.layout.item_prize_detail_layout_item_2,
            data
        ) {
            override fun convertItem(helper: BaseViewHolder, item: ItemDetailBean) {
                val img = helper.getView(R.id.itemPrizeDetailIcon) as ImageView
                img.loadUrl(item.imgUrl)
                // These lines set visibility from vrUrl, then the when block settles
                // itemBlindBox3D: vrUrl wins over h5Url, so a bean with both shows the 3D label
                // and one with neither hides it.
                helper.setGone(R.id.itemPrizeDetail3d, ObjectUtils.isNotEmpty(item.vrUrl))
                helper.setGone(R.id.itemBlindBox3D, ObjectUtils.isNotEmpty(item.vrUrl))
                when{
                    ObjectUtils.isNotEmpty(item.vrUrl)->{
                        helper.setGone(R.id.itemBlindBox3D, true)
                        helper.setText( R.id.itemBlindBox3D,mContext.getString(R.string.vVew_3d))
                    }
                    ObjectUtils.isNotEmpty(item.h5Url)->{
                        helper.setGone(R.id.itemBlindBox3D, true)
                        helper.setText( R.id.itemBlindBox3D,mContext.getString( R.string.View))
                    }
                    else->{
                        helper.setGone(R.id.itemBlindBox3D, false)
                    }
                }

                val iconBg: View = helper.getView(R.id.itemPrizeDetailIconBg)
                val name: TextView = helper.getView(R.id.itemBlindBoxName)
                name.setText(item.goodsTitle)
                // Dimmed rows draw the icon background at 0.64 alpha and the name at 0.32;
                // otherwise both are set fully opaque.
                if(isDimmed){
                    iconBg.setAlpha(0.64f)
                    name.setAlpha(0.32f)
                }else{
                    iconBg.setAlpha(1.0f)
                    name.setAlpha(1.0f)
                }
                helper.getView<View>(R.id.itemPrizeDetailIconBg).setOnSafeClick {
                    // The bean is looked up by the holder's layout position at tap time; getOrNull
                    // gives null for a position outside data, such as -1, so neither URL is
                    // present and nothing opens.
                    val bean = data.getOrNull(helper.layoutPosition)
                    if (ObjectUtils.isNotEmpty(bean?.vrUrl)) {
                        JumpPageUtil.instance.openWebPage(mActivity, bean?.vrUrl)
                    }else if (ObjectUtils.isNotEmpty(bean?.h5Url)){
                        JumpPageUtil.instance.openWebPage(mActivity, bean?.h5Url)
                    }
                }

                // The label repeats the icon's lookup, so both views lead to the same page.
                helper.getView<View>(R.id.itemBlindBox3D).setOnSafeClick {
                    val bean = data.getOrNull(helper.layoutPosition)
                    if (ObjectUtils.isNotEmpty(bean?.vrUrl)) {
                        JumpPageUtil.instance.openWebPage(mActivity, bean?.vrUrl)
                    }else if (ObjectUtils.isNotEmpty(bean?.h5Url)){
                        JumpPageUtil.instance.openWebPage(mActivity, bean?.h5Url)
                    }
                }
            }
        }
    }
}
