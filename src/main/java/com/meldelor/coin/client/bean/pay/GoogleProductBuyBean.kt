/*
 * Carries an optional GoogleReportBean and order id, and as a ServerMessage subclass it also gets
 * that type's members.
 */
package com.meldelor.coin.client.bean.pay

import com.meldelor.coin.lib.google.firebase.bean.GoogleReportBean
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

data class GoogleProductBuyBean(
    val report: GoogleReportBean? = null,
    val orderId: String? = null
) : ServerMessage()
