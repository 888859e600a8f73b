/*
 * Holds the subscribed flag as a nullable Int; null means not set.
 */
package com.meldelor.coin.lib.google.pay.bean

class CheckGoogleSubscribeInfoBean {
    /**
     * 当前用户是否已订阅
     */
    var isSubscribe: Int? = null
}
