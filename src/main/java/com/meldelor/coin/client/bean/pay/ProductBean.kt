/*
 * Describes a purchasable product whose fields are all nullable and null by default; price is text
 * here, not a number.
 */
package com.meldelor.coin.client.bean.pay

data class ProductBean(
    val productId: String? = null,
    val name: String? = null,
    val slots: Int? = null,
    val price: String? = null,
    val unit: String? = null,
    val duration: String? = null,
    val durationText: String? = null,
    val isDefault: Boolean? = null
)
