/*
 * Holds one reply's fields as nullable values that default to null. The translation fields are var
 * so they can be changed after construction, while the other fields stay fixed.
 */
package com.meldelor.coin.client.bean.community

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ReplyItemBean(
    var translateState: Int? = null,
    val showTranslate: Boolean? = null,
    var translatedContent: String? = null,
    var contentLanguage: String? = null,
    val commentId: String? = null,
    val uid: String? = null,
    val nickname: String? = null,
    val headImgUrl: String? = null,
    val avatarFrame: String? = null,
    val content: String? = null,
    val formatTime: String? = null,
    val moreOperate: Int? = null,
    val isThreadOwner: Int? = null,
    val replyId: String? = null,
    val replyUid: String? = null,
    val replyNickname: String? = null
) : MultiItemEntity {
    /**
     * Every instance reports the constant type 200, so a multi-item adapter maps every reply to
     * whatever view type is registered for 200.
     */
    override fun getItemType(): Int =
        200
}
