/*
 * Wraps a nullable isCanReply flag and a nullable list of FeedbackItemBean entries.
 */
package com.meldelor.coin.client.bean.suggest

data class FeedbackBean(
    var isCanReply: Boolean? = null,
    var list: List<FeedbackItemBean>? = null,
)
