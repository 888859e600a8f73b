/*
 * Holds subscription state and a nullable history of chart points.
 */
package com.meldelor.coin.client.bean.collect.trends

data class TrackingChartBean(
    val isSubscribed: Boolean? = null,
    val valueHistory: List<LineChartItemBean>? = null,
)
