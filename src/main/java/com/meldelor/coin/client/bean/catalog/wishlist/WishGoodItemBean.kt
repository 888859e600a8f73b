/*
 * Describes one wish-list good: its uris, title, cover, price, trend and sale state, all nullable
 * strings defaulting to null.
 */
package com.meldelor.coin.client.bean.catalog.wishlist

data class WishGoodItemBean(
    /**
     * 商品uri
     */
    val goodsUri: String? = null,
    /**
     * 商品唯一uri
     */
    val uniqUri: String? = null,
    /**
     * 商品名称
     */
    val title: String? = null,
    /**
     * 商品封面图
     */
    val cover: String? = null,
    /**
     * 价格
     */
    val price: String? = null,
    /**
     * 价格走势
     */
    val trend: String? = null,
    /**
     * 售卖状态
     */
    val saleState: String? = null
)
