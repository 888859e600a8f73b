/*
 * A City subtype that also carries a nullable zip_codes string.
 */
package com.meldelor.coin.client.bean.transation

data class AllCity(
        var zip_codes: String? = null
) : City()
