/*
 * Data holder pairing an optional title with nullable rows of ItemDetailBean entries.
 */
package com.meldelor.coin.client.bean.transation.blindbox

data class SoldBean(
    var title: String?=null,
    var list:List<List<ItemDetailBean>>?= null
)
