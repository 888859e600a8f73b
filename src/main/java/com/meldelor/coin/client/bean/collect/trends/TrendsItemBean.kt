/*
 * Holds one tracked item's price details as strings plus optional chart points; every property
 * defaults to null, so any subset may be set.
 */
package com.meldelor.coin.client.bean.collect.trends

data class TrendsItemBean(
    val uri: String? = null,
    val title: String? = null,
    val uniqUri: String? = null,
    val image: String? = null,
    val price: String? = null,
    val currencyUnit: String? = null,
    val priceAtTracking: String? = null,
    val priceChange: String? = null,
    val priceChangeAmount: String? = null,
    val status: String? = null,
    val priceChart: List<LineChartItemBean>? = null
)
