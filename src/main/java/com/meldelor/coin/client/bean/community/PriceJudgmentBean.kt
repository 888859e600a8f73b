/*
 * Holds a JudgmentItemBean list plus page fields; both the list and its elements may be null.
 */
package com.meldelor.coin.client.bean.community

data class PriceJudgmentBean(
    var isEnd: Boolean? = null,
    var list: List<JudgmentItemBean?>? = null,
    var page: String? = null,
    var pageSize: String? = null
)
