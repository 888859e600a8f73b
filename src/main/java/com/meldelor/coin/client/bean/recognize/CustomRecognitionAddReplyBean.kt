/*
 * Pairs a list position with a reply item, and both default to null.
 */
package com.meldelor.coin.client.bean.recognize

data class CustomRecognitionAddReplyBean(
    val position: Int? = null,
    val replyItemBean: RecognitionReplyItemBean? = null
)
