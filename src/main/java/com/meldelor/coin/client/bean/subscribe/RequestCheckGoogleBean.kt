/*
 * Wraps a list of order, purchase token and product entries for one check request.
 */
package com.meldelor.coin.client.bean.subscribe

class RequestCheckGoogleBean {
    var subscriptionsList: List<RequestCheckGoogleListBean> ? = null
}
