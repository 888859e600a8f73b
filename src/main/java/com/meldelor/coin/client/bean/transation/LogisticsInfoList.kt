/*
 * One logistics track entry with its content, a date string and a status label.
 */
package com.meldelor.coin.client.bean.transation

data class LogisticsInfoList(
    var content: String? = null,
    var date: String? = null,
    var statusText: String? = null
)
