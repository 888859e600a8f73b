/*
 * Pairs a ReplyItemBean with a position; both are nullable and default to null.
 */
package com.meldelor.coin.client.bean.community

data class ResAddReplyBean(
    val position: Int? = null,
    val replyItemBean: ReplyItemBean? = null
)
