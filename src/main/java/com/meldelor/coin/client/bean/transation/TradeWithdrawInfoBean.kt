/*
 * Holds min and max money as strings, PayPal account fields and desc and redMark text, all
 * defaulting to null.
 */
package com.meldelor.coin.client.bean.transation

data class TradeWithdrawInfoBean(
    var maxMoney: String? = null,
    var minMoney: String? = null,
    var paypalEmail: String? = null,
    var paypalName: String? = null,
    var desc: String? = null,
    var redMark: String? = null,
)
