/*
 * Summarizes confirmed, pending and total contribution scores, expert status and pending judgment
 * details.
 */
package com.meldelor.coin.client.bean.community

data class ContributeTopInfoBean(
    var confirmedScore: String? = null,
    var isExpert: Boolean? = null,
    var pendingScore: String? = null,
    var totalScore: String? = null,
    var judgment: JudgmentBean? = null,
)
