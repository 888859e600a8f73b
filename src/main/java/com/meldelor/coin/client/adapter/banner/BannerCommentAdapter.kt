/*
 * Feeds a banner carousel with a fixed set of five user comments, built from string and drawable
 * resources. Each page inflates item_banner_comment and gets its avatar, name and comment filled
 * in. The list is built once, in the superclass constructor argument, from the Context passed in,
 * and the same Context later inflates each holder.
 */
package com.meldelor.coin.client.adapter.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meldelor.coin.client.R
import com.meldelor.coin.lib.widgets.banner.adapter.BannerAdapter

/**
 * 轮播评论adapter
 */
class BannerCommentAdapter(
    private val mContext: Context
) : BannerAdapter<CommentItemBean, BannerCommentViewHolder>(defaultItems(mContext)) {

    override fun onBindView(
        holder: BannerCommentViewHolder?,
        data: CommentItemBean,
        position: Int,
        size: Int
    ) {

        // Wrapped in runCatching so that a failed avatar lookup, such as a missing drawable, is
        // swallowed and the name and comment below still get set.
        runCatching {
            holder?.ivUserHead?.setImageResource(data.imgRes)
        }

        holder?.tvUserName?.text = data.userName
        holder?.tvCommentContent?.text = data.comment
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerCommentViewHolder {
        // attachToRoot is false, so parent only supplies layout params and the view is not added
        // to it here.
        val inflate =
            LayoutInflater.from(mContext).inflate(R.layout.item_banner_comment, parent, false)
        return BannerCommentViewHolder(inflate)
    }



    companion object {
        /**
         * Kept in the companion because the super constructor argument is evaluated before the
         * instance exists, so only the constructor's Context is available then.
         */
        private fun defaultItems(context: Context): List<CommentItemBean> = createDefaultItems(context)

        private fun createDefaultItems(context: Context): List<CommentItemBean> = listOf(
            CommentItemBean(R.drawable.ic_comment_user_1, context.getString(R.string.Brandon_Lee), context.getString(R.string.Brandon_Lee_)),
            CommentItemBean(R.drawable.ic_comment_user_2, context.getString(R.string.Emily_Nguyen), context.getString(R.string.Emily_Nguyen_)),
            CommentItemBean(R.drawable.ic_comment_user_3, context.getString(R.string.Olivia_Carter), context.getString(R.string.Olivia_Carter_)),
            CommentItemBean(R.drawable.ic_comment_user_4, context.getString(R.string.Avery_Thompson), context.getString(R.string.Avery_Thompson_)),
            CommentItemBean(R.drawable.ic_comment_user_5, context.getString(R.string.Joshua_Miller), context.getString(R.string.Joshua_Miller_))
        )
    }


}
