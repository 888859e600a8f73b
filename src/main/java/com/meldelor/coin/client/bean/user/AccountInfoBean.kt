/*
 * Holds a user's balance and withdrawal-record fields, each nullable and defaulting to null when
 * absent.
 */
package com.meldelor.coin.client.bean.user

/**
 * Money amounts are kept as strings, and hasWithdrawRecord is an Int.
 */
data class AccountInfoBean(
    val headTip: String? = null, //提现记录-文案
    val balance: String? = null, //可提现余额（等于余额）
    var hasWithdrawRecord: Int? = null, //是否提现过
    var withdrawMinMoney: String? = null,
    var waitSettleBalance: String? = null, // 待结算余额
    var totalBalance: String? = null, // 总余额
)
