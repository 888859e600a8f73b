package com.meldelor.coin.client.bean.catalog.wishlist

/**
 * All fields are nullable with defaults, so any may be missing; the button flags being null is
 * distinct from false.
 */
data class WishGoodBean(
    val cover: String? = null, // 商品封面
    val description: String? = null, // 商品描述
    val goodsUri: String? = null, // 商品Uri
    val price: String? = null, // 价格显示
    val title: String? = null, // 商品标题
    val uniqUri: String? = null, // 商品唯一Uri
    val findSimilarButton: Boolean? = null, // 是否-找相似
    val buyButton: Boolean? = null, // 是否-购买
    val diffPrice: String? = null, // 价差
    val isDown: Boolean? = null, // 是否下降
    val saleState: String?=null //售卖状态
)
