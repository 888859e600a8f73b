/*
 * Carries one page of reply items with an end flag, a cursor and an error message; every field is
 * nullable.
 */
package com.meldelor.coin.client.bean.recognize

data class RecognitionReplyCommentListBean(
    val list: List<RecognitionReplyItemBean>? = null,
    val isEnd: Boolean? = null,
    val cursorId: String? = null,
    val errorMsg: String? = null
)
