/*
 * Wraps a nullable, mutable list of purchase entries, each with order, product and token.
 */
package com.meldelor.coin.lib.google.pay.bean

class RequestCheckGoogleBean {
    var subscriptionsList: MutableList<RequestCheckGoogleListBean>? = null

}
