/*
 * Groups address choices, goods info and tips text for a blind box order; every field defaults to
 * null.
 */
package com.meldelor.coin.client.bean.transation.blindbox

import com.meldelor.coin.client.bean.transation.AddressBean

data class BlindBoxOrderBean(
    var addressList: MutableList<AddressBean>? = null,
    var goodsInfo: GoodsInfo? = null,
    var tipsContent: String? = null
)
