/*
 * Holds coinsNum, valueTotal, countryNum and unit as read-only nullable strings, so counts and
 * totals are kept as text.
 */
package com.meldelor.coin.client.bean.collect

data class CollectSetInfoBean(
    val coinsNum: String? = null,
    val valueTotal: String? = null,
    val countryNum: String? = null,
    val unit: String? = null
)
