/*
 * Carries a position and a reply item, so a no-argument instance holds only nulls.
 */
package com.meldelor.coin.client.bean.recognize

data class CustomRecognitionLikeReplyBean(
    val position: Int? = null,
    val replyItemBean: RecognitionReplyItemBean? = null
)
