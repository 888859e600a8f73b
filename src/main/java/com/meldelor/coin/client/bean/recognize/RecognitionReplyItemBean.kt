/*
 * Holds one reply row for a list: its text, image, author, the replied-to user, like state,
 * highlight and translation fields. Every field is nullable and defaults to null. Implementing
 * MultiItemEntity lets a multi-type adapter pick its layout from the item type.
 */
package com.meldelor.coin.client.bean.recognize

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The var fields (translation, like and highlight state) can be updated in place; changing the val
 * fields needs copy().
 */
data class RecognitionReplyItemBean(

    var translateState: Int? = null,


    //是否显示翻译
    val showTranslate: Boolean? = null,


    //翻译内容
    var translatedContent: String? = null,


    //原始语言
    var contentLanguage: String? = null,

    val rootUri: String? = null,

    val userUri: String? = null,

    val isMine: Boolean? = null,


    val uri: String? = null,

    val versionName: String? = null,

    val replyCount: String? = null,
    // 子评论的数量

    var likeCountText: String? = null,
    // 点赞数（字符串）
    var isLike: Boolean? = null,
    // 当前用户是否已点赞

    val content: String? = null,
    // 评论正文内容
    val image: String? = null,
    // 评论附带的图片 URL（可选）
    val nickname: String? = null,
    // 评论者昵称
    val headImgUrl: String? = null,
    // 评论者头像图片链接
    val avatarFrame: String? = null,
    // 头像框样式
    val createTime: String? = null,
    // 评论创建时间

    val replyNickname: String? = null,
    // 回复对象昵称

    val replyHeadImgUrl: String? = null,
// 回复对象头像链接

    var isHighlighted: Boolean? = null,
    // 是否高亮展示

) : MultiItemEntity {
    /**
     * Returns the constant 200 for every instance, whatever the field values.
     */
    override fun getItemType(): Int =
        200  // 子评论的列表项类型

}
