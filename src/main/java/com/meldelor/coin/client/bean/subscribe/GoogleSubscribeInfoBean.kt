/*
 * Identifies one subscription by product, offer and base plan IDs, each nullable.
 */
package com.meldelor.coin.client.bean.subscribe

class GoogleSubscribeInfoBean {
    var productId: String? = null
    var offerId: String? = null
    var basePlanId: String? = null
}
