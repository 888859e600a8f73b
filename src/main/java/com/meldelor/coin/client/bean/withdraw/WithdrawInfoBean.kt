/*
 * Holds a balance, text fields, a unit and a list of PriceArrItem entries; every field is nullable
 * and stays null unless supplied.
 */
package com.meldelor.coin.client.bean.withdraw

data class WithdrawInfoBean (
    val balance: String? = null,
    val priceArr: List<PriceArrItem>? = null,
    val tips: String? = null,
    val title: String? = null,
    val withdrawText: String? = null,
    val unit: String? = null
)
