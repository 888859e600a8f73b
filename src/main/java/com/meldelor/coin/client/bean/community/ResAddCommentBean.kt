/*
 * Pairs a CommentItemBean with a position; both are nullable and default to null.
 */
package com.meldelor.coin.client.bean.community

data class ResAddCommentBean(
    val position: Int? = null,
    val commentItemBean: CommentItemBean? = null
)
