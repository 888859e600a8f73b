/*
 * Links a reply comment list to its parent comment id, with both fields reassignable after
 * construction.
 */
package com.meldelor.coin.client.bean.recognize

data class CustomRecognitionReplyCommentListBean(
    var fromParentCommentId: String? = null,
    var replyCommentListBean: RecognitionReplyCommentListBean? = null
)
