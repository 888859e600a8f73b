/*
 * Wraps one page of coin entries with an end-of-list flag; every field may be null.
 */
package com.meldelor.coin.client.bean.coin

data class CoinListBean(
    val page: String? = null,
    val isEnd: Boolean? = null,
    val list: List<CoinItemBean>? = null,
    val showSubscription: Boolean? = null,
)
