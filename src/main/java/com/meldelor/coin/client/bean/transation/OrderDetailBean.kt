/*
 * Gathers an order's address, delivery, logistics, goods, payment, state and blind-box sections
 * together with seller flag, order type and feedback text.
 */
package com.meldelor.coin.client.bean.transation

/**
 * Every field defaults to null, so a null isSeller must be handled apart from false.
 */
data class OrderDetailBean(
    var address: AddressBean? = null,
    var deliveryInfo: DeliveryInfo? = null,
    var logisticsInfo: LogisticsInfo? = null,
    var goodsInfo: GoodsInfo? = null,
    var payInfo: PayInfo? = null,
    var stateDetail: StateDetail? = null,
    var isSeller: Boolean? = null,
    var orderType: String? = null,
    var blindBox: BlindBoxInfo? = null,  // 盲盒
    var feedbackText: String? = null
)
