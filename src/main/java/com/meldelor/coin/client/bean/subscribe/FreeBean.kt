/*
 * Nullable plan, offer, text and type fields, all null unless set.
 */
package com.meldelor.coin.client.bean.subscribe

data class FreeBean(
    var basePlanId: String?=null,
    var highlightText: String?=null,
    var offerId: String?=null,
    var subscriptionDescription: String?=null,
    var type: Int?=null
)
