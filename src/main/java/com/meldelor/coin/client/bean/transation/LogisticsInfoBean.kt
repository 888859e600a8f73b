/*
 * Wraps a nullable list of logistics track entries, defaulting to null.
 */
package com.meldelor.coin.client.bean.transation

data class LogisticsInfoBean(
    var list: List<LogisticsInfoList>? = null
)
