/*
 * One promotion tab: an optional image URL and name.
 */
package com.meldelor.coin.client.bean.coinpromotion

data class CoinPromotionTabItemBean(
    val imageUrl: String? = null,
    val name: String? = null
)
