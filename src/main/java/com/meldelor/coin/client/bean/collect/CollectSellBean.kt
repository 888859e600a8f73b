/*
 * Holds one page of CollectListBean entries with page, pageSize and an isEnd flag, all nullable
 * and defaulting to null.
 */
package com.meldelor.coin.client.bean.collect

data class CollectSellBean(
    var isEnd: Boolean? = null,
    var list: List<CollectListBean>? = null,
    var page: String? = null,
    var pageSize: String? = null
)
