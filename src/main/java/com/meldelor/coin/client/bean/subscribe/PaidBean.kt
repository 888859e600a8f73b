/*
 * Same nullable fields as FreeBean, used for the paid side of the yearly popup.
 */
package com.meldelor.coin.client.bean.subscribe

data class PaidBean(
    var basePlanId: String? = null,
    var highlightText: String? = null,
    var offerId: String? = null,
    var subscriptionDescription: String? = null,
    var type: Int? =null,
)
