/*
 * One page of seller entries with an end flag and page value, all nullable.
 */
package com.meldelor.coin.client.bean.transation

data class SellerFavoriteListBean(
    val isEnd: Boolean? = null,
    val list: List<SellerFavoriteItemBean>? = null,
    val page: String? = null,
)
