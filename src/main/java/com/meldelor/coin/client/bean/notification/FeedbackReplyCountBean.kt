package com.meldelor.coin.client.bean.notification

/**
 * 意见反馈回复的数量
 */

data class FeedbackReplyCountBean(
    val count: Int? = null
)
