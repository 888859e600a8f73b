/*
 * Carries three amounts as nullable Strings, each defaulting to null.
 */
package com.meldelor.coin.client.bean.transation

data class ServiceAmountBean(
    val serviceAmount: String? = null,
    val settlementPrice: String? = null,
    val totalPrice: String? = null,
)
