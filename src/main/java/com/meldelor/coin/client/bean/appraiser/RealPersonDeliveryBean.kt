/*
 * Holds two optional lists of the same product type and a mutable openRetention string.
 */
package com.meldelor.coin.client.bean.appraiser

data class RealPersonDeliveryBean(
    var realPersonProductArr: List<RealPersonProductArr>? = null,
    var realPersonProductDiscountedArr: List<RealPersonProductArr>? = null,
    var openRetention : String? = null,
)
