/*
 * Holds one page of WishGoodBean items with paging fields, each nullable and defaulting to null.
 */
package com.meldelor.coin.client.bean.catalog.wishlist

data class WishShopListBean(
    val isEnd: Boolean? = null,
    val list: List<WishGoodBean>? = null,
    val page: String? = null,
    val pageSize: Int? = null
)
