/*
 * Pairs a count of waiting judgments with one waiting judgment item.
 */
package com.meldelor.coin.client.bean.community

data class JudgmentBean(
    var waitCount: Int? = null,
    var waitJudgmentItem: JudgmentItemBean? = null,
)
