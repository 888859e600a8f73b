/*
 * Binds a text-only notification row with title, content, time and an optional link line whose
 * container appears only when the bean carries link text.
 */
package com.meldelor.coin.client.adapter.user

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.user.UserMessageInteractiveItemBean
import com.meldelor.coin.recyclerviewx.ViewHolderX

class UserMessageNotificationItemViewHolder (
    itemView: View
) : ViewHolderX<UserMessageInteractiveItemBean>(itemView) {

    /**
     * Found once and accessed with safe calls, so an id missing from the layout is skipped.
     */
    private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    private val tvDes = itemView.findViewById<TextView>(R.id.tvDes)
    private val tvDate = itemView.findViewById<TextView>(R.id.tvDate)
    private val tvClick = itemView.findViewById<TextView>(R.id.tvClick)
    private val llClickView = itemView.findViewById<LinearLayout>(R.id.llClickView)

    fun parseData(data: UserMessageInteractiveItemBean?) {
        data?.let { bean ->
            tvTitle?.text = bean.title
            tvDes?.text = bean.content
            tvDate?.text = bean.formatTime
            // The text is set before the check, so an empty link text leaves the hidden container
            // blank.
            tvClick?.text = bean.linkDesc
            // isNotEmpty is false for both null and "". For example, linkDesc = "" sets GONE, so
            // the container also takes no space.
            if (ObjectUtils.isNotEmpty(bean.linkDesc)) {
                llClickView?.visibility = View.VISIBLE
            } else {
                llClickView?.visibility = View.GONE
            }
        }
    }
}
