/*
 * A single goods entry holding just an image URL, null by default.
 */
package com.meldelor.coin.client.bean.transation.blindbox

data class GoodsBean(
    var imgUrl: String? = null
) {

}
