/*
 * Holds a contributor's nickname, avatar URL, uri and total score, all nullable.
 */
package com.meldelor.coin.client.bean.community

data class ContributeUserInfoBean(
    val nickname: String? = null,
    val headImgUrl: String? = null,
    val uri: String? = null,
    val totalScore: String? = null,
)
