/*
 * Holds a numeric subscribe flag plus any purchased subscription entries, both nullable.
 */
package com.meldelor.coin.client.bean.subscribe

class CheckGoogleSubscribeInfoBean {
    var isSubscribe: Int? =null
    var purchasedProducts: List<GoogleSubscribeInfoBean>? = null
}
