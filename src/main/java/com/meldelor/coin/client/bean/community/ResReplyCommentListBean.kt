/*
 * Links a ReplyCommentListBean to a parent comment id; both fields are mutable and nullable.
 */
package com.meldelor.coin.client.bean.community

data class ResReplyCommentListBean(
    var fromParentCommentId: String? = null,
    var replyCommentListBean: ReplyCommentListBean? = null
)
