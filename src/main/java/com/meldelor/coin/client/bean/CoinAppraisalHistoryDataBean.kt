/*
 * One page of history rows, with its page number and an end flag for paging.
 */
package com.meldelor.coin.client.bean

data class CoinAppraisalHistoryDataBean(
    val items: MutableList<CoinAppraisalHistoryBean>? = null,
    val isEnd: Boolean? = null,
    val page: Int? = null
)
