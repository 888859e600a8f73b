/*
 * Nullable holder for feedback content, a result code, URI strings and a coin count.
 */
package com.meldelor.coin.client.bean.suggest

data class BulkCoinFeedbackBean(
    var content: String? = null,
    var result: Int? = null,
    var uris: List<String>? = null,
    var coinCount: Int? = null,
)
