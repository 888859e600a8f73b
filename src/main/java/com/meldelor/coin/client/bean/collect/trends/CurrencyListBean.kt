/*
 * Pairs an optional currency list with an optional user currency string.
 */
package com.meldelor.coin.client.bean.collect.trends

import com.meldelor.coin.client.bean.CurrencyBean

data class CurrencyListBean(
    var currencyList: List<CurrencyBean>? = null,
    var userCurrency: String? = null
)
