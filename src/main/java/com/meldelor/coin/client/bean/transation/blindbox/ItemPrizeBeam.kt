/*
 * Holds one blind-box prize entry: its goods list, display texts, icon and order link, plus a
 * nullable state code matched against the constants below.
 */
package com.meldelor.coin.client.bean.transation.blindbox

data class ItemPrizeBeam(
    var goodsGroup: String? = null,
    var goodsList: List<GoodsBean>? = null,
    var replaceText: String? = null,
    var state: Int? = null,   //30 确认收获地址，40确认发货
    var text: String? = null,
    var title: String? = null,
    var stateText: String? = null,
    var icon: String? = null,
    var orderUri: String? = null
){
    companion object{
        /**
         * Order status codes that state is compared with.
         */
        const val ORDER_PAYED = 20
        const val ORDER_CONFIRM_ADDRESS = 30
        const val ORDER_DELIVER_GOODS = 40
    }
}
