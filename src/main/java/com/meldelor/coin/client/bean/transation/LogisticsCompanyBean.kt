/*
 * Wraps a nullable list of logistics company entries, null by default.
 */
package com.meldelor.coin.client.bean.transation

data class LogisticsCompanyBean(
    var logisticsCompanies: ArrayList<LogisticsCompanyInfo>? = null,
)
