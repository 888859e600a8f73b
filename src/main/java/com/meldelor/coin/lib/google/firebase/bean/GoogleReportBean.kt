/*
 * Request body for FirebaseService.reportSuccess; every field is nullable and defaults to null
 * when omitted.
 */
package com.meldelor.coin.lib.google.firebase.bean

import com.google.gson.JsonElement

data class GoogleReportBean(
    val need: String? = null,  // 是否需要上报
    val eventName: List<String>? = null,  // 上报所有事件的name
    val onceEventName: List<String>? = null,  // 上报首次事件的name
    val event: Map<String, JsonElement>? = null  // 上报所有事件的详细数据
)
