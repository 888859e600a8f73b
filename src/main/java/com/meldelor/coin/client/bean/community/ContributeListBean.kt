/*
 * Holds one page of contribution entries plus its page number and size.
 */
package com.meldelor.coin.client.bean.community

data class ContributeListBean(
    // 是否到底
    var isEnd: Boolean? = null,
    var list: List<ContributeItemBean>? = null,
    var page: String? = null,
    var pageSize: Int? = null,
)
