/*
 * Holds one page of search results, with its page value and an end flag.
 */
package com.meldelor.coin.client.bean.collect.trends

import java.util.ArrayList

data class TrendsSearchBean(
    val list: ArrayList<TrendsSearchItem>? = null,
    val page: String? = null,
    val isEnd: Boolean? = null
)
