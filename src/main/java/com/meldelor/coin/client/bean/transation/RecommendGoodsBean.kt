/*
 * Carries a SaleGoodsBean list plus paging and flag fields, all defaulting null.
 */
package com.meldelor.coin.client.bean.transation

data class RecommendGoodsBean(
    val list: ArrayList<SaleGoodsBean>? = null,
    val page: String? = null,
    var isEnd: Boolean? = null,
    val bindVerify: Boolean? = null,
    val isTrace: Boolean? = null,
)
