/*
 * Carries paging values and a state filter for a purchased-list request.
 */
package com.meldelor.coin.client.bean.transation

data class PurchasedRequestBean(
    var page: Int? = null,
    var pageNum: Int? = null,
    var stateType: String? = null,
)
