/*
 * Nullable-field data holder for a poster image URL, a string-to-string share request map and an
 * IdentProfile.
 */
package com.meldelor.coin.client.bean.transation

data class BuyerOrderItemBean(
    var posterImgUrl: String? = null,
    var shareRequestData: HashMap<String, String>? = null,
    var identProfile: IdentProfile? = null
)
