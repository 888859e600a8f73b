/*
 * A page of collection-set rows with paging fields; a plain class, so it has no generated equals
 * or copy.
 */
package com.meldelor.coin.client.bean.coin

class NewCollectSetListBean(
    val page: String? = null,
    val isEnd: Boolean? = null,
    val pageSize: String? = null,
    val list: List<NewCollectSetItemBean>? = null,
    var customCreateVr: String? = null
)
