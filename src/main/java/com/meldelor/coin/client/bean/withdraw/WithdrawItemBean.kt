/*
 * Holds one record's date, Double amount, integer type and state codes, title and unit; every
 * field defaults to null.
 */
package com.meldelor.coin.client.bean.withdraw

data class WithdrawItemBean(
    val date: String? = null,
    val money: Double? = null,
    val optType: Int? = null,
    val state: Int? = null,
    val title: String? = null,
    val unit: String? = null
)
