/*
 * One purchase entry: order ID, purchase token and product ID, all nullable.
 */
package com.meldelor.coin.client.bean.subscribe

class RequestCheckGoogleListBean {
    //订单id
    var orderId: String? = null

    //谷歌 key
    var purchaseToken: String? = null

    //商品名
    var productId: String? = null
}
