/*
 * Holds a nullable list of ranking items plus a nullable Int ranking.
 */
package com.meldelor.coin.client.bean.community

import java.util.ArrayList

data class TotalRankingBean(
    val list: ArrayList<UserScoreRankingsItemBean>? = null,
    val myRanking: Int? = null
)
