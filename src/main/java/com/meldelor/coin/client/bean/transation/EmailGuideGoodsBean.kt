/*
 * Pairs one goods item with a country list; either may be null.
 */
package com.meldelor.coin.client.bean.transation

data class EmailGuideGoodsBean(
    var goods: Goods? = null,
    var countryList: List<CountryBean>? = null
)
