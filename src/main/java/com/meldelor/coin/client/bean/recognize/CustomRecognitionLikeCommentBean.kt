/*
 * Carries a position and a comment item, with both values null when omitted.
 */
package com.meldelor.coin.client.bean.recognize

data class CustomRecognitionLikeCommentBean(
    val position: Int? = null,
    val commentItemBean: RecognitionCommentItemBean? = null
)
