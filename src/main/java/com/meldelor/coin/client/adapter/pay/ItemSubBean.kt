/*
 * Holds one banner entry's price text, name and image resource id, all optional.
 */
package com.meldelor.coin.client.adapter.pay

data class ItemSubBean(
    val price: String? = null,
    val name: String? = null,
    val img: Int? = null,
)
