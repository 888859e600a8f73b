/*
 * PayPal account name and email; both are nullable but have no defaults, so callers must pass
 * both.
 */
package com.meldelor.coin.client.bean.transation

data class PaypalAccountBean(
    var paypalName:String?,
    var paypalEmail:String?
)
