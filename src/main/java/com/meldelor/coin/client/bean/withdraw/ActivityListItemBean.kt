/*
 * Immutable holder for one activity list entry's display texts, price and state; every property
 * defaults to null, so any may be omitted.
 */
package com.meldelor.coin.client.bean.withdraw

data class ActivityListItemBean(
        val title: String? = null,
        val price: String? = null,
        val unit: String? = null,
        val priceRemark: String? = null,
        val desc: String? = null,
        val bgImage: String? = null,
        val tips: String? = null,
        val subTips: String? = null,
        val state: String? = null
)
