/*
 * One price option with text price, unit and integer state, all nullable.
 */
package com.meldelor.coin.client.bean.withdraw

data class PriceArrItem(
        val price: String? = null,
        val state: Int? = null,
        val unit: String? = null
)
