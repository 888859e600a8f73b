/*
 * Goods summary with icon, title, a list of goods entries, and the coin count kept as a string.
 */
package com.meldelor.coin.client.bean.transation.blindbox

data class GoodsInfo(
    var icon: String? = null,
    var itemList: MutableList<GoodsBean>? = null,
    var title: String? = null,
    var coinsNumber: String? = null
)
