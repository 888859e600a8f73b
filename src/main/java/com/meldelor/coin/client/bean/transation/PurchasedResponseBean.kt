/*
 * One page of purchased entries with its paging values and end flag.
 */
package com.meldelor.coin.client.bean.transation

data class PurchasedResponseBean(
    var isEnd: Boolean? = null,
    var list: MutableList<PurchasedBean>? = null,
    var page: Int? = null,
    var pageNum: Int? = null
)
