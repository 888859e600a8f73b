/*
 * Binds an order message row with time, seller avatar and name, goods cover and title, a status
 * line and a button label. A click on the whole container opens the order detail screen for the
 * bean's orderUri. Images load through Glide with the item view's context.
 */
package com.meldelor.coin.client.adapter.user

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.OrderDetailActivity
import com.meldelor.coin.client.bean.user.UserMessageInteractiveItemBean
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.recyclerviewx.ViewHolderX

class UserMessageOrderItemViewHolder(itemView: View) :
    ViewHolderX<UserMessageInteractiveItemBean>(itemView) {

    /**
     * These are used without safe calls, so each id must exist in the inflated layout or binding
     * throws.
     */
    private val msgOrderTime = itemView.findViewById<TextView>(R.id.item_msg_order_time)
    private val msgOrderSellerIcon = itemView.findViewById<ImageView>(R.id.item_msg_order_seller_icon)
    private val msgOrderSellerName = itemView.findViewById<TextView>(R.id.item_msg_order_seller_name)
    private val msgOrderGoodsIcon = itemView.findViewById<ImageView>(R.id.item_msg_order_goods_icon)
    private val msgOrderStatueDes = itemView.findViewById<TextView>(R.id.item_msg_order_status_des)
    private val msgOrderGoodsTitle = itemView.findViewById<TextView>(R.id.item_msg_order_goods_title)
    private val msgOrderBtn = itemView.findViewById<TextView>(R.id.item_msg_order_btn)
    private val msgOrderContainer = itemView.findViewById<View>(R.id.item_msg_order_container)
    fun parseData(data: UserMessageInteractiveItemBean?) {
        data?.let { bean ->
            msgOrderTime.text = bean.formatTime
            // Both seller views follow the nickname only. A null sellerInfo or an empty nickname
            // makes them GONE even when a head image URL exists.
            msgOrderSellerIcon.visibility =
                if (ObjectUtils.isNotEmpty(bean.sellerInfo?.nickname)) View.VISIBLE else View.GONE
            msgOrderSellerName.visibility =
                if (ObjectUtils.isNotEmpty(bean.sellerInfo?.nickname)) View.VISIBLE else View.GONE
            // The avatar request is issued on every bind, whatever visibility was chosen above.
            Glide.with(itemView.context).load(bean.sellerInfo?.headImgUrl)
                .into(msgOrderSellerIcon)
            msgOrderSellerName.text = bean.sellerInfo?.nickname
            Glide.with(itemView.context).load(bean.goodsCoverImg)
                .into(msgOrderGoodsIcon)
            // The bean's title fills the status line; the goods title comes from goodsTitle.
            msgOrderStatueDes.text = bean.title
            msgOrderGoodsTitle.text = bean.goodsTitle
            msgOrderBtn.text = bean.linkDesc

            //跳转订单详情页
            msgOrderContainer.setOnSafeClick {
                OrderDetailActivity.start(itemView.context, bean.orderUri)
            }

        }

    }
}
