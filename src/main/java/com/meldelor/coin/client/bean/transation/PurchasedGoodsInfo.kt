/*
 * Holds nullable text fields describing one purchased goods item, all defaulting to null.
 */
package com.meldelor.coin.client.bean.transation

data class PurchasedGoodsInfo(
    var coverImg: String? = null,
    var desc: String? = null,
    var title: String? = null,
    var appraiseUri: String? = null,
    var goodsUri: String? = null,
    var grade: String? = null,
)
