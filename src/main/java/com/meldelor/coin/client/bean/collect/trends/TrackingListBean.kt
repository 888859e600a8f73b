/*
 * Describes one page of tracked trend items with slot counts and subscription state.
 */
package com.meldelor.coin.client.bean.collect.trends

data class TrackingListBean(
    val totalSlots: String? = null,
    val usedSlots: String? = null,
    val availableSlots: String? = null,
    val isSubscribed: Boolean? = null,
    val list: ArrayList<TrendsItemBean>? = null,
    val page: String? = null,
    val isEnd: Boolean? = null,
)
