/*
 * Holds one optional parsed address, null unless supplied at construction.
 */
package com.meldelor.coin.client.bean.transation

data class PlacesDetailBean(
    val parsedAddress: ParsedAddressBean? = null
)
