/*
 * Carries a list of reply items with an end flag, a last id and an error message.
 */
package com.meldelor.coin.client.bean.community

data class ReplyCommentListBean(
    val list: MutableList<ReplyItemBean>? = null,
    val isEnd: Boolean? = null,
    val lastId: String? = null,
    val errorMsg: String? = null
)
