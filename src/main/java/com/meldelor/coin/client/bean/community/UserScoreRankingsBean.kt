/*
 * Wraps a total ranking together with a contributor user record.
 */
package com.meldelor.coin.client.bean.community

data class UserScoreRankingsBean(
    val totalRanking: TotalRankingBean? = null,
    val userinfo: ContributeUserInfoBean? = null
)
