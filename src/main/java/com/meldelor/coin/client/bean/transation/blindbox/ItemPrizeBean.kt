/*
 * Holds one prize entry: a group label, its goods list, display texts, a state code, delivery info
 * and a coin count, with every field nullable and null by default.
 */
package com.meldelor.coin.client.bean.transation.blindbox

data class ItemPrizeBean(
    /**
    * 列表分组
    * */
    var goodsGroup: String? = null,
    /**
     * 商品订单列表
     * [GoodsBean]
     * */
    var goodsList: MutableList<GoodsBean>? = null,
    var replaceText: String? = null,
    var state: Int? = null,
    var text: String? = null,
    var title: String? = null,
    var stateText: String? = null,
    var icon: String? = null,
    var orderUri: String? = null,
    var deliveryInfo: DeliveryInfoBean? = null,
    var coinsNumber: String? = null,
) {
    /**
     * Named values for the Int state field; they rise in steps of ten from paid, to address
     * confirmed, to goods delivered.
     */
    companion object {
        const val ORDER_PAYED = 20
        const val ORDER_CONFIRM_ADDRESS = 30
        const val ORDER_DELIVER_GOODS = 40
    }
}
