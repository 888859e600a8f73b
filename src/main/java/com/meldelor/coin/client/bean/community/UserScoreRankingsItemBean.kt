/*
 * One ranking entry, whose totalScore is kept as text, not a number.
 */
package com.meldelor.coin.client.bean.community

data class UserScoreRankingsItemBean(
    val nickname: String? = null,
    val headImgUrl: String? = null,
    val uri: String? = null,
    val totalScore: String? = null
)
