/*
 * Holds promotion page data; every field defaults to null.
 */
package com.meldelor.coin.client.bean.coinpromotion

data class CoinPromotionBean(
    val bgImageUrl: String? = null,
    val bgHexColor: String? = null,
    val tabList: ArrayList<CoinPromotionTabItemBean>? = null,
    val goodsList: ArrayList<ArrayList<CoinPromotionItemBean>>? = null
)
