/*
 * Holds a redeem result: a numeric type, reward code, message and two nullable flags.
 */
package com.meldelor.coin.client.bean.user

data class RedeemCodeBean(
    val type: Int? = null, // 兑换结果类型
    val rewardCode: String? = null,
    val message: String? = null,
    val alreadyClaimed: Boolean? = null,
    val alreadySubscribed: Boolean? = null
)
