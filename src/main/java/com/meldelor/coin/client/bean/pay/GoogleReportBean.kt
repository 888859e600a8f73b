/*
 * Immutable holder for event names and a map of unparsed JSON event values.
 */
package com.meldelor.coin.client.bean.pay

import com.google.gson.JsonElement

data class GoogleReportBean(
    val need: String? = null,
    val eventName: List<String>? = null,
    val event: Map<String, JsonElement>? = null
)
