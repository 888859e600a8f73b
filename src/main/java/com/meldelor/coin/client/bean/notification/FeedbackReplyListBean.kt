package com.meldelor.coin.client.bean.notification

/**
 * 意见回复列表
 */

class FeedbackReplyListBean(
    val page: String? = null ,
    val isEnd : Boolean? = null ,
    val list : List<FeedbackReplyItemBean>? = null,
)
