/*
 * Identifies one purchase by its order ID, product ID and purchase token, each nullable.
 */
package com.meldelor.coin.lib.google.pay.bean

class RequestCheckGoogleListBean {
    var orderId: String? = null
    var productId: String? = null
    var purchaseToken: String? = null
}
