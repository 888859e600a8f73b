/*
 * Pairs a nullable ProductTimes with a nullable times string.
 */
package com.meldelor.coin.client.bean.pay

data class PurchaseTimesBean(
    var productTimes: ProductTimes? = null,
    var times: String? = null,
)
