/*
 * One entry in a collect list, holding a list of image URLs plus string fields, all nullable and
 * null by default.
 */
package com.meldelor.coin.client.bean.collect

data class CollectListBean(
    var createTime: String? = null,
    var goodsUri: String? = null,
    var grade: String? = null,
    var imageUrl: List<String>? = null,
    var titleString: String?  = null,
    var uri: String?  = null,
    var variety: String?  = null,
    var year: String? = null
) {

}
