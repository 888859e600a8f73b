/*
 * A RecyclerView adapter that shows comments, their replies and "show all" footers as one flat
 * list, with a layout picked by item type: 100 for a comment, 200 for a reply and 300 for a
 * footer. buildFlatList turns nested comments into that flat list. The convert methods bind each
 * row. Each tap on reply, translate, delete, report or show-all is passed to the OnCommentListener
 * given to the constructor. A partial refresh that carries the translation-state payload re-binds
 * only the content text and translate label, not the whole row.
 */
package com.meldelor.coin.client.adapter.community

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.community.CommentItemBean
import com.meldelor.coin.client.bean.community.CommentReplyFootBean
import com.meldelor.coin.client.bean.community.CommentUserInfoBean
import com.meldelor.coin.client.bean.community.ReplyItemBean
import com.meldelor.coin.client.helper.fission.FissionUtil
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.safeClick
import com.meldelor.coin.lib.uikit.avatar.FancyAvatar
import com.meldelor.coin.lib.uikit.dialog.FancyDialog
import com.meldelor.coin.lib.uikit.dialog.FancyTextCenterDialog
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.lib.widgets.alt.RoundBackgroundColorSpan
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog
import java.util.ArrayList

/**
 * The layout id 0 passed to the base adapter is never used for a row, because the multi-type
 * delegate set in init supplies the layout for each item type.
 */
class CommentAdapter(
    mActivity: AppCompatActivity,
    commentList: List<MultiItemEntity>,
    private val postId: String?,
    private val listener: OnCommentListener
):BaseSimpleAdapter<MultiItemEntity, BaseViewHolder>(mActivity, 0, commentList) {
    private var userInfo: CommentUserInfoBean? = null

    fun getPostId(): String? = postId
    fun getListener(): OnCommentListener = listener
    init {
        // Each entity maps to its own itemType, and a null entity falls back to 100, the comment
        // layout.
        setMultiTypeDelegate(object : MultiTypeDelegate<MultiItemEntity>() {
            override fun getItemType(entity: MultiItemEntity?): Int {
                return entity?.itemType?:100
            }
        })
        // Items of type 100, 200 and 300 must be CommentItemBean, ReplyItemBean and
        // CommentReplyFootBean respectively, because convertItem and convertPayloads cast on these
        // numbers.
        multiTypeDelegate.registerItemType(
            100,
            R.layout.item_post_comment_l1
        )
        multiTypeDelegate.registerItemType(
            200,
            R.layout.item_post_comment_l2
        )
        multiTypeDelegate.registerItemType(
            300,
            R.layout.item_post_comment_l2_foot
        )
    }

    fun setUserInfo(f: CommentUserInfoBean?) {
        this.userInfo = f
    }


    /**
     * An item whose type is not 100, 200 or 300 still gets a row from the delegate, but nothing is
     * bound into it.
     */
    override fun convertItem(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            100 -> bindCommentItem(helper, item as CommentItemBean)
            300 -> bindReplyFoot(
                helper,
                item as CommentReplyFootBean
            )

            200 -> bindReplyItem(helper, item as ReplyItemBean)
        }
    }


    /**
     * The row is refreshed only when the payload list holds exactly the translation-state string
     * below. Only the content and translate label are re-bound, so avatar, name and click handlers
     * keep their earlier binding. Footers (type 300) ignore the payload.
     */
    override fun convertPayloads(
        holder: BaseViewHolder,
        item: MultiItemEntity,
        payloads: MutableList<Any>
    ) {
        super.convertPayloads(holder, item, payloads)
        if (payloads.contains("更新翻译状态")) {
            when (item.itemType) {
                100 -> {
                    bindCommentContent(holder, item as CommentItemBean)
                }

                200 -> {
                    bindReplyContent(holder, item as ReplyItemBean)
                }
            }
        }
    }
    private fun bindCommentItem(holder: BaseViewHolder, bean: CommentItemBean) {
        //分割线
        if(holder.layoutPosition == headerLayoutCount){
            holder.getView<View>(R.id.dividesLine)?.visibility = View.GONE
        }else {
            holder.getView<View>(R.id.dividesLine)?.visibility = View.VISIBLE
        }
        bean.run {
            FissionUtil.setAvatarUrls(
                holder.getView<FancyAvatar>(R.id.ivHeader),
                headImgUrl,
                avatarFrame
            )
            holder.getView<TextView>(R.id.tvName)?.apply {
                val spannable = SpannableStringBuilder()
                    .apply {
                        // A comment gets the owner badge if either isThreadOwner or isOwner is 1.
                        // Replies check only isThreadOwner.
                        if (bean.isThreadOwner == 1||bean.isOwner==1) {
                            append(mActivity.getString(R.string.Owner)
                                .applySpans(
                                    RoundBackgroundColorSpan(
                                        Color.parseColor("#ffffff"),
                                        Color.parseColor("#809AA0B1"),
                                        10.dp
                                    )
                                )).append(" ")
                        }
                        // With the badge, the name line reads as the badge text, a space, then
                        // "nickname · formatTime".
                        append(bean.nickname).append(" · ").append(formatTime)
                    }
                text = spannable
            }
            bindCommentContent(holder,this)
            holder.getView<View>(R.id.tvReply)?.apply {
                safeClick {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // correct after rows are inserted above. Subtracting headerLayoutCount turns
                    // it into an index into the data list.
                    listener.onCommentReply(holder.layoutPosition-headerLayoutCount,this@run)
                }
            }

            holder.getView<View>(R.id.ivMore).apply {
                this.safeClick {
                    // replyId is null here, so a report raised from this dialog refers to the
                    // comment itself.
                    showMoreDialog(mActivity, moreOperate, commentId, null) {
                        listener.onDeleteComment(holder.layoutPosition-headerLayoutCount,this@run)
                    }
                }
            }

        }
    }

    private fun bindReplyItem(holder: BaseViewHolder, reply: ReplyItemBean) {
        reply.run {
            FissionUtil.setAvatarUrls(
                holder.getView<FancyAvatar>(R.id.ivHeader),
                headImgUrl,
                avatarFrame
            )
            holder.getView<TextView>(R.id.tvName)?.apply {
                val spannable = SpannableStringBuilder()
                    .apply {
                        if (isThreadOwner == 1) {
                            append(mActivity.getString(R.string.Owner)
                                .applySpans(
                                    RoundBackgroundColorSpan(
                                        Color.parseColor("#ffffff"),
                                        Color.parseColor("#809AA0B1"),
                                        10.dp
                                    )
                                )).append(" ")

                        }
                        append(nickname).append(" · ").append(formatTime)
                    }
                text = spannable
            }
            bindReplyContent(holder,this)
            // Unlike the comment row, the reply button is looked up as nullable, so a reply layout
            // without tvReply simply skips the click handler.
            holder.getView<View?>(R.id.tvReply)?.apply {
                safeClick {
                    listener.onReplyToReply(holder.layoutPosition-headerLayoutCount,this@run)
                }
            }
            holder.getView<View>(R.id.ivMore).apply {

                safeClick {
                    // Both commentId and replyId are passed, so a report from a reply row names
                    // the parent comment and the reply.
                    showMoreDialog(mActivity, moreOperate, commentId, replyId) {
                        listener.onDeleteReply(holder.layoutPosition-headerLayoutCount,this@run)
                    }
                }
            }

        }
    }

    private fun bindReplyFoot(helper: BaseViewHolder, foot: CommentReplyFootBean) {
        // The count is appended in brackets after the localized label. For example, a replyCount
        // of 12 gives the label followed by "(12)". A null replyCount would show as "(null)".
        helper.getView<TextView>(R.id.tvShowAll)?.text =
            mActivity.getString(R.string.Show_all) + "(" + foot.replyCount + ")"

        helper.getView<View>(R.id.tvShowAll)?.apply {
            safeClick {
                // The whole footer bean is handed over, so the listener can find its parent
                // through parentCommentId, for example with findReplyFootIndex.
                listener.onShowAllReplies(foot)
            }
        }
    }


    /**
     * The text shown is the translated content when translateState is 2, or when it is 1 and a
     * translation is already present. Otherwise the original content is shown. The label follows
     * translateState first (1 gives "translating", 2 gives "original"), and only when neither
     * applies does showTranslate decide between a "translate" label and hiding it.
     */
    private fun bindCommentContent(holder: BaseViewHolder, bean: CommentItemBean ) {
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvTranslate = holder.getView<TextView>(R.id.tvTranslate)
        bean.apply {
            val spannableContent = SpannableStringBuilder()
                .apply {
                    when {
                        //如果原始内容已翻译
                        translateState == 2 -> {
                            append(translatedContent)
                        }
                        //如果正在翻译并且已经翻译
                        translateState == 1 && ObjectUtils.isNotEmpty(translatedContent) -> {
                            // A state of 1 with a translation present can happen while a new
                            // request runs over an older result, so that result stays on screen in
                            // the meantime.
                            append(translatedContent)
                        }
                        else -> {
                            append(content)
                        }
                    }
                }
            tvContent?.apply {
                text = spannableContent
            }
            when {

                //正在翻译
                translateState == 1 -> {
                    tvTranslate.visibility = View.VISIBLE
                    tvTranslate.text = mContext.getString(R.string.Translating_)
                }

                //已经完成翻译的
                translateState == 2 -> {
                    tvTranslate.visibility = View.VISIBLE
                    tvTranslate.text = mContext.getString(R.string.Original)
                }

                // showTranslate is compared with true, so both null and false hide the label.
                showTranslate == true -> {
                    tvTranslate.visibility = View.VISIBLE
                    tvTranslate.text = mContext.getString(R.string.Translate)
                }

                else -> {
                    tvTranslate.visibility = View.GONE
                }
            }
            // This position is the raw layoutPosition, with headerLayoutCount not subtracted,
            // unlike the reply and delete callbacks.
            tvTranslate.safeClick {
                AnimationUtil.playClickAnimation(tvTranslate) {
                    listener.onCommentTranslateClick(holder.layoutPosition, bean)
                }
            }
        }
    }

    /**
     * This mirrors bindCommentContent for replies, except that the text gets a prefix when the
     * reply is addressed to another user.
     */
    private fun bindReplyContent(holder: BaseViewHolder, bean:ReplyItemBean) {
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvTranslate = holder.getView<TextView>(R.id.tvTranslate)
        bean.apply {
            val spannableContent = SpannableStringBuilder()
                .apply {
                    // When replyNickname is not empty, the text starts as the "replied" string, a
                    // space, the nickname in grey and a space, followed by the original or
                    // translated content.
                    if (ObjectUtils.isNotEmpty(replyNickname)) {
                        //xx replied
                        append(mActivity.getString(R.string.Replied)).append(" ")
                            .append((replyNickname ?: "").applySpans(
                                ForegroundColorSpan(Color.parseColor("#9AA0B1"))
                            ))
                            .append(" ")
                    }
                    when {

                        //如果原始内容已翻译
                        translateState == 2 -> {
                            append(translatedContent)
                        }
                        //如果正在翻译并且已经翻译
                        translateState == 1 && ObjectUtils.isNotEmpty(translatedContent) -> {
                            append(translatedContent)
                        }
                        else -> {
                            append(content)
                        }
                    }
                }
            tvContent?.apply {
                text = spannableContent
            }
            when {
                //正在翻译
                translateState == 1 -> {
                    tvTranslate.visibility = View.VISIBLE
                    tvTranslate.text = mContext.getString(R.string.Translating_)
                }

                //已经完成翻译的
                translateState == 2 -> {
                    tvTranslate.visibility = View.VISIBLE
                    tvTranslate.text = mContext.getString(R.string.Original)
                }

                showTranslate == true -> {
                    tvTranslate.visibility = View.VISIBLE
                    tvTranslate.text = mContext.getString(R.string.Translate)
                }

                else -> {
                    tvTranslate.visibility = View.GONE
                }
            }
            tvTranslate.safeClick {
                AnimationUtil.playClickAnimation(tvTranslate) {
                    // As with comments, the raw layoutPosition is passed here without subtracting
                    // the header count.
                    listener.onReplyTranslateClick(holder.layoutPosition, bean)
                }
            }
        }

    }

    /**
     * The integer argument is the item's moreOperate value. A value of 1 offers Delete, and any
     * other value, null included, offers only Report. function is the delete action, and it runs
     * only after the user confirms in a second dialog.
     */
    private fun showMoreDialog(
        activity: AppCompatActivity?,
        integer: Int?,
        commentId: String?,
        replyId: String?,
        function: () -> Unit
    ) {
        // Without an activity, no dialog can be built, so nothing is shown.
        activity ?: return
        // 1 表示可删除，否则只能举报
        if (integer == 1) {
            // The dialog has a single item, so in the click handler below, which == 0 is the only
            // case that does anything.
            BottomItemDialog(activity, arrayOf(activity.getString(R.string.Delete)))
                .setCancelText(
                    activity.getString(R.string.Cancel)
                )
                .setCancelTextColor(Color.parseColor("#007AFF"))
                .setItemTextColor(0, Color.parseColor("#CA0E2D"))
                .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                    override fun onItemClick(which: Int) {
                        when (which) {
                            0 -> {
                                val confirmDialog = FancyTextCenterDialog(activity)
                                confirmDialog.setText(activity.getString(R.string.Are_you_sure_you_want_to_delete_it_))
                                confirmDialog.setRightButton(
                                    activity.getString(R.string.Confirm),
                                    object : FancyDialog.OnDialogButtonClickListener {
                                        override fun onButtonClick(): Boolean {
                                            // The delete callback runs only from the right-hand
                                            // Confirm button. The left button just carries the
                                            // Cancel text and has no handler here.
                                            function.invoke()
                                            return true
                                        }

                                    })

                                confirmDialog.setTitleColor(activity.resources.getColor(R.color.black))
                                confirmDialog.setLeftButtonColor(activity.resources.getColor(R.color.color_007aff))
                                confirmDialog.setRightButtonColor(activity.resources.getColor(R.color.color_ca0e2d))
                                confirmDialog.setLeftButton(activity.getString(R.string.Cancel))
                                confirmDialog.show()
                            }
                        }
                    }
                })
                .show()

        } else {
            // Report needs no confirmation. A tap passes straight to the listener.
            BottomItemDialog(activity, arrayOf(activity.getString(R.string.Report)))
                .setCancelText(
                    activity.getString(R.string.Cancel)
                )
                .setCancelTextColor(Color.parseColor("#007AFF"))
                .setItemTextColor(0, Color.parseColor("#CA0E2D"))
                .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener {
                    override fun onItemClick(which: Int) {
                        when (which) {
                            0 -> {
                                // postId comes from the adapter constructor, not from the item, so
                                // every row in this adapter reports against the same post.
                                listener.onReport(postId, commentId, replyId)
                            }
                        }
                    }
                })
                .show()
        }
    }

    /**
     * Positions given to onCommentReply, onReplyToReply, onDeleteComment and onDeleteReply are
     * data-list indexes. Those given to the two translate callbacks are adapter positions that
     * still include header rows.
     */
    interface OnCommentListener {
        fun onCommentTranslateClick(
            position: Int,
            commentItem: CommentItemBean,
        )

        fun onReplyToReply(
            position: Int,
            sub: ReplyItemBean
        )

        fun onCommentReply(
            position: Int,
            commentItem: CommentItemBean,
        )

        fun onReplyTranslateClick(position:Int,sub: ReplyItemBean)
        fun onShowAllReplies(foot: CommentReplyFootBean)
        fun onDeleteComment(position:Int,commentBean: CommentItemBean)
        fun onDeleteReply(position:Int,replyItemBean: ReplyItemBean)
        fun onReport(postId: String?, commentId:String?,replyId:String?)
    }
    companion object{
        /**
         * 将评论列表展开为adapter可用的平铺数据
         */
        fun buildFlatList(list: List<CommentItemBean>?): ArrayList<MultiItemEntity> {
            // A new list is built on each call, and a null input gives an empty list rather than
            // null.
            val data = ArrayList<MultiItemEntity>()
            if (list == null) return data

            // Each comment is followed right away by its replies and then, if needed, its footer,
            // so a comment's rows stay next to each other. For example, a comment with two replies
            // and isEnd false gives [comment, reply, reply, footer].
            list.forEach { bean ->

                // 一级评论
                data.add(bean)

                // 二级评论
                if (ObjectUtils.isNotEmpty(bean.replyList)) {
                    data.addAll(bean.replyList)
                }


                // A footer is added whenever isEnd is not true, so a null isEnd also gets one.
                // replyCount is copied into it as it stands, and it is not compared with the
                // number of replies already added.
                if (bean.isEnd!=true) {
                    data.add(
                        CommentReplyFootBean(
                            parentCommentId = bean.commentId,
                            replyCount = bean.replyCount
                        )
                    )
                }
            }

            return data
        }
        /**
         * The result is the index of the first footer whose parentCommentId equals the given id,
         * or null when there is none. A null id matches a footer whose parentCommentId is also
         * null. Rows that are not footers never match.
         */
        fun findReplyFootIndex(commentList: ArrayList<MultiItemEntity>, parentCommentId: String?): Int? {
            val index = commentList.indexOfFirst {
                (it as? CommentReplyFootBean)?.parentCommentId == parentCommentId
            }
            return if (index == -1) null else index
        }
    }
}
