/*
 * Holds one optional times count, left null when no value is given.
 */
package com.meldelor.coin.client.bean.appraiser

data class AppraiserQueryBean(
    val times: Int? = null
)
