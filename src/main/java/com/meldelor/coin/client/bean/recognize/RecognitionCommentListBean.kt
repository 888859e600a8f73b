/*
 * Carries one page of comment items with an end flag and a cursor; every field may be null.
 */
package com.meldelor.coin.client.bean.recognize

data class RecognitionCommentListBean(
    val list: List<RecognitionCommentItemBean>? = null,
    val isEnd: Boolean? = null,
    val cursorId: String? = null
)
