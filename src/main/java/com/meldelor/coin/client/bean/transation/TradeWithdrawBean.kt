/*
 * Carries a withdrawal money amount with PayPal name and email; money amounts are kept as strings.
 */
package com.meldelor.coin.client.bean.transation

data class TradeWithdrawBean(
    var money: String? = null,
    var paypalName: String? = null,
    var paypalEmail: String?,
)
