/*
 * Batch-collect result as a ServerMessage, with an optional report left null when absent.
 */
package com.meldelor.coin.client.bean.collect

import com.meldelor.coin.lib.google.firebase.bean.GoogleReportBean
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

data class BatchCollectSuccessBean(
    var report: GoogleReportBean? = null
) : ServerMessage()
