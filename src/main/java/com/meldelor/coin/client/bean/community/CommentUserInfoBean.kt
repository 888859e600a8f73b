/*
 * Holds a comment author's avatar image URL, null when not supplied.
 */
package com.meldelor.coin.client.bean.community

data class CommentUserInfoBean(
    val headImgUrl: String? = null,
)
