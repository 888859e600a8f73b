/*
 * Holds one logistics status summary: an icon, a status label and context text.
 */
package com.meldelor.coin.client.bean.transation

data class LogisticsInfo(
    var icon: String? = null,
    var statusText: String? = null,
    var context: String? = null
)
