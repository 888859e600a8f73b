/*
 * Holds a valuation's high and low bounds as mutable nullable strings.
 */
package com.meldelor.coin.client.bean

class CoinAppraisalResultValuationBean {
    var high: String? = null
    var low: String? = null
}
