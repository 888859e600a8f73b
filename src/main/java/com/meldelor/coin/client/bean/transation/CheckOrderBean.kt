package com.meldelor.coin.client.bean.transation

/**
 * @ClassName:      CheckOrderBean
 */
data class CheckOrderBean(
    var waitDeliveryOrderUri: String? = null
)
