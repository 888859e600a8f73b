/*
 * Mutable holder for one nullable channel pay number, null by default.
 */
package com.meldelor.coin.client.bean.transation

data class PayPalInfo(
    var channelPayNo: String? = null
)
