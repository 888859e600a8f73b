/*
 * Pairs the free and paid variants, and either may be null.
 */
package com.meldelor.coin.client.bean.subscribe

data class YearlySubscriptionPopup(
    var free: FreeBean? = null,
    var paid: PaidBean? = null
)
