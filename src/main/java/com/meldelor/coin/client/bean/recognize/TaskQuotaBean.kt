/*
 * Holds a single nullable text value, null by default.
 */
package com.meldelor.coin.client.bean.recognize

data class TaskQuotaBean(
    val quotaText: String? = null
)
