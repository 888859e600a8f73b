/*
 * Pairs a nullable comment count with a nullable CommentResourceBean.
 */
package com.meldelor.coin.client.bean.recognize

data class CoinCommentInfoBean(
    var commentCount: Int? = null,
    val resource: CommentResourceBean? = null
)
