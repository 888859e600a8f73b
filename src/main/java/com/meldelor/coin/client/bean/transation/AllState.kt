/*
 * A City subtype with a code and its full and hot city lists.
 */
package com.meldelor.coin.client.bean.transation

data class AllState(
        var all_cities: List<AllCity>? = null,
        var code: String? = null,
        var hot_cities: List<HotCity>? = null
) : City()
