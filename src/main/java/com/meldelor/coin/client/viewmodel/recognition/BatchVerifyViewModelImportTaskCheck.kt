package com.meldelor.coin.client.viewmodel.recognition

import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

/**
 * Sends uri, checkType and matchUri as one map to the import check endpoint and returns the raw
 * server message.
 */
private suspend fun importTaskCheck(
    service: CoinService,
    uri: String,
    checkType: String,
    matchUri: String,
): ServerMessage {
    return service.checkImportTaskImage(
        hashMapOf(
            "uri" to uri,
            "checkType" to checkType,
            "matchUri" to matchUri
        )
    )
}
