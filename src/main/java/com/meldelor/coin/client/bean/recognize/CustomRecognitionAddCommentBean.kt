/*
 * Pairs a list position with a comment item, and both default to null.
 */
package com.meldelor.coin.client.bean.recognize

data class CustomRecognitionAddCommentBean(
    val position: Int? = null,
    val commentItemBean: RecognitionCommentItemBean? = null
)
