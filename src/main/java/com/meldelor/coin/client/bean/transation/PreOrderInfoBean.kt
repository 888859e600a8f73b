/*
 * Data holder whose nine fields are all nullable and default to null, so it can be built with no
 * arguments; goods and prices are nested beans.
 */
package com.meldelor.coin.client.bean.transation

import com.meldelor.coin.client.bean.pay.PayMethodItemBean

data class PreOrderInfoBean(

    var addressList: List<AddressBean>? = null,

    var goodsInfo: PreOrderGoodsInfo? = null,

    var priceInfo: PreOrderPriceInfo? = null,

    var tipContent: String? = null,

    var payMethod: List<PayMethodItemBean>? = null,

    var areaTipContent: String? = null,

    var currentCountry: String? = null,

    var buttonPromotionText: String? = null,

    var rollingBar: List<RollingBarBean>? = null

)
