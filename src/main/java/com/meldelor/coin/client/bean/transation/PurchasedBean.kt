package com.meldelor.coin.client.bean.transation

/**
 * Every field is nullable with a null default, so a partly filled order still builds; callers must
 * handle null for each, including orderState, canShip and fillAddress.
 */
data class PurchasedBean(
    var goodsInfo: PurchasedGoodsInfo? = null,//商品信息
    var sellerInfo: PurchasedSellerInfo? = null,//卖家信息
    var logisticsInfo: LogisticsInfo? = null,//物流信息
    var uri: String? = null,//商品图片
    var orderState: Int? = null,// 订单状态
    var salePrice: String? = null,//商品售价
    var totalPrice: String? = null,//商品总价
    var postage: String? = null,//运费
    var orderStateText: String? = null,//订单状态描述
    var canShip: Boolean? = null, // 是否可用发货
    var blindBox: BlindBoxInfo? = null, // 盲盒详情
    var orderType: String? = null,// 订单类型
    var fillAddress: Boolean? = null, // 是否填写收货地址
    var feedbackText: String? = null, //卖家留言
)
