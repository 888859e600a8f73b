/*
 * Holds one comment for a multi-type list: the author, content, counts and flags, and its replies.
 * Translation fields are mutable so they can change after loading. replyList is the only
 * constructor argument without a default.
 */
package com.meldelor.coin.client.bean.community

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommentItemBean(
    var translateState:Int? = null,
    val showTranslate:Boolean? = null,
    var translatedContent:String? = null,
    var contentLanguage: String? = null,
    val commentId:String? = null,
    val uid:String? = null,
    val nickname:String? = null,
    val headImgUrl:String? = null,
    val avatarFrame:String? = null,
    val content:String? = null,
    val formatTime:String? = null,
    val replyCount:String? = null,
    val moreOperate:Int? = null,
    val isThreadOwner:Int? = null,
    val isOwner:Int? = null,
    val isEnd:Boolean? = null,
    val replyList:List<ReplyItemBean>,
) :MultiItemEntity {
    /**
     * The fixed type 100 lets the adapter tell comment rows apart from other row types, such as
     * the footer's 300.
     */
    override fun getItemType(): Int =
        100
}
