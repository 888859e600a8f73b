/*
 * Mutable data holder grouping an icon, a title, a list of BlindBoxDetail items and
 * needFillAddress, all nullable.
 */
package com.meldelor.coin.client.bean.transation

data class BlindBoxInfo(
    var icon: String? = null,
    var title: String? = null,
    var goodsItemList: MutableList<BlindBoxDetail>? = null,
    var needFillAddress: String? = null
)
