/*
 * Fills one row of the to-sell list from a CollectListBean through the base adapter's convertItem
 * hook. The grade, year and variety lines are each toggled by whether their field is non-empty.
 * Each line's text is its string resource, a colon, and the value. The action button reads View
 * posts when goodsUri is present and Quick Sell otherwise. The button is registered as a child
 * click, so the owner handles the tap through the adapter's child-click listener.
 */
package com.meldelor.coin.client.adapter.collect

import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.collect.CollectListBean
import com.meldelor.coin.imageloader.loadUrl

class CollectToSellListAdapter(mContext: AppCompatActivity, dataList: MutableList<CollectListBean>)
    : BaseSimpleAdapter<CollectListBean, BaseViewHolder>(mContext,R.layout.item_collect_to_sell_list,dataList) {

    override fun convertItem(helper: BaseViewHolder, item: CollectListBean) {
        helper.setText(R.id.collectSellTitle,item.titleString)
        // Only the first image URL is shown; a null or empty list passes null to loadUrl.
        helper.getView<ImageView>(R.id.collectSellPic).loadUrl(item.imageUrl?.firstOrNull())
        helper.setGone(R.id.collectSellGrade,ObjectUtils.isNotEmpty(item.grade))
        helper.setGone(R.id.collectSellYears,ObjectUtils.isNotEmpty(item.year))
        helper.setGone(R.id.collectSellVariety,ObjectUtils.isNotEmpty(item.variety))

        helper.setText(R.id.collectSellGrade, "${mContext.getString(R.string.Grade)}:${item.grade}")
        helper.setText(R.id.collectSellYears, "${mContext.getString(R.string.Year)}:${item.year}")
        helper.setText(R.id.collectSellVariety, "${mContext.getString(R.string.Variety)}:${item.variety}")
        if (ObjectUtils.isNotEmpty(item.goodsUri)){
            helper.setText(R.id.collectSellBtn,mContext.getString(R.string.View_posts))
        }else{
            helper.setText(R.id.collectSellBtn,mContext.getString(R.string.Quick_Sell))
        }
        helper.addOnClickListener(R.id.collectSellBtn)
    }

}
