/*
 * Models one comment as a multi-item adapter entry whose translation and like fields are mutable
 * and whose replies are appended later.
 */
package com.meldelor.coin.client.bean.recognize

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RecognitionCommentItemBean(
    var translateState: Int? = null,
    val showTranslate: Boolean? = null,
    var translatedContent: String? = null,
    var contentLanguage: String? = null,
    val userUri: String? = null,
    val isMine: Boolean? = null,
    val uri: String? = null,
    val nickname: String? = null,
    val headImgUrl: String? = null,
    val avatarFrame: String? = null,
    val versionName: String? = null,
    val content: String? = null,
    val image: String? = null,
    val createTime: String? = null,
    val replyCount: Int? = null,
    var likeCountText: String? = null,
    var isLike: Boolean? = null,
    var isHighlighted: Boolean? = null
) : MultiItemEntity {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    val replyList = ArrayList<RecognitionReplyItemBean>()

    /**
     * Appends without clearing, so repeated calls can add duplicates.
     */
    fun addReplyList(replyList: List<RecognitionReplyItemBean>) {
        this.replyList.addAll(replyList)
    }

    /**
     * Fixed view type 100 for every instance.
     */
    override fun getItemType(): Int =
        100
}
