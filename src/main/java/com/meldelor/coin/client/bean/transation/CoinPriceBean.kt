package com.meldelor.coin.client.bean.transation

/**
 * @ClassName:      CoinPriceBean
 */
data class CoinPriceBean(
    var goodsSaleMaxPrice: Int? = null,
)
