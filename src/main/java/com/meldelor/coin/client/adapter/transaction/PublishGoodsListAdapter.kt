/*
 * Binds a seller's published goods rows: price, cover image, title, description and exposure text,
 * plus action buttons whose visibility and state depend on the list's publishType and the item.
 * Type "1" shows Drop and Edit, and type "2" shows a Relist button with an optional tip; that
 * button is disabled when downState is "2". Items with bindVerify true show only the relist
 * button, whatever the type. Taps on the action views are forwarded through the base adapter's
 * child click listener.
 */
package com.meldelor.coin.client.adapter.transaction

import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.widgets.WPTShapeTextView

class PublishGoodsListAdapter(
    mContext: AppCompatActivity,
    dataList: List<SaleGoodsBean>,

    private val publishType: String?
) :
    BaseSimpleAdapter<SaleGoodsBean, BaseViewHolder>(
        mContext,
        R.layout.item_publish_goods_list,
        dataList
    ) {
    override fun convertItem(helper: BaseViewHolder, item: SaleGoodsBean) {
        val builder = SpannableStringBuilder()
        // The dollar sign is escaped so Kotlin does not read it as the start of a string template.
        builder.append("\$" + item.salePrice)
        helper.getView<TextView>(R.id.tvGoodsPrice)?.text = builder
        val view = helper.getView<ImageView>(R.id.ivGoods)
        if (view != null) {
            view.loadUrl(item.coverImg)
        }
        helper.setText(R.id.tvGoodsTitle, item.title)
            .setText(R.id.tvDescribe, item.description)
        // In BaseViewHolder.setGone the flag means visible: true shows the view and false sets it
        // to GONE. Example: with publishType "1" and bindVerify not true, Drop and Edit show and
        // Relist is hidden.
        if (item.bindVerify == true) {
            helper.setGone(R.id.tvDrop, false)
            helper.setGone(R.id.tvEdit, false)
            helper.setGone(R.id.tvRelist, true)
        } else {
            helper.setGone(R.id.tvDrop, publishType == "1")
            helper.setGone(R.id.tvEdit, publishType == "1")
            helper.setGone(R.id.tvRelist, publishType == "2")
        }
        val tvRelist = helper.getView<WPTShapeTextView>(R.id.tvRelist)
        if (publishType == "2") {
            helper.setText(R.id.tvRelist, mContext.getString(R.string.Relist))
            // The tip row is shown only when underText is not empty.
            helper.setGone(R.id.relistTipRoot, ObjectUtils.isNotEmpty(item.underText))
            helper.setText(R.id.relistTip, item.underText)
            // A downState of "2" leaves the button unselected and disabled; any other value, null
            // included, enables it.
            if ("2" == item.downState) {
                tvRelist.isSelected = false
                tvRelist.isEnabled = false
            } else {
                tvRelist.isSelected = true
                tvRelist.isEnabled = true
            }
        } else {
            // Outside type "2" the button is relabelled and re-enabled, which clears a disabled
            // state left on a recycled row.
            helper.setText(R.id.tvRelist, mContext.getString(R.string.List))
            tvRelist.isSelected = true
            tvRelist.isEnabled = true
        }

        helper.setText(R.id.tvExposure, item.viewDesc)
        //监听
        helper.addOnClickListener(R.id.tvMore, R.id.tvShare, R.id.tvDrop, R.id.tvEdit, R.id.tvRelist)
    }
}
