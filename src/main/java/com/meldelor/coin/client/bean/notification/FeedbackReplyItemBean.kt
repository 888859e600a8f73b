package com.meldelor.coin.client.bean.notification

/**
 * 单条消息
 */

data class FeedbackReplyItemBean(
    val fsrId: String? = null,
    val fsId: String? = null,
    val content: String? = null,
    val reply: String? = null,
    val fsTimeCn: String? = null,
    val fsrTimeCn: String? = null,

    val user_is_read: Int? = null,

    val imgs: List<String>? = null
)
