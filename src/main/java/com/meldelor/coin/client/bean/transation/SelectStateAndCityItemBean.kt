/*
 * Wraps one row's text with a nullable selection value set after construction.
 */
package com.meldelor.coin.client.bean.transation

data class SelectStateAndCityItemBean(
    var itemText: String,
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var selectStateOrCity: String? = null
}
