/*
 * Wraps a nullable, mutable list of prize entries that stays null when absent.
 */
package com.meldelor.coin.client.bean.transation.blindbox

data class MyPrizeBean(
    var list: MutableList<ItemPrizeBean>? = null,
)
