/*
 * Pairs a complete state list with a recommended one; either may be null.
 */
package com.meldelor.coin.client.bean.transation

data class AddressStateAndCityBean(
        var all_states: List<AllState>? = null,
        var recommended_states: List<RecommendedState>? = null
)
