package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CatalogService
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

/**
 * Nulls are passed through; the ServerMessage result is returned as is.
 */
suspend fun CatalogService.delWish(uniqUri: String?): ServerMessage {
    return this.deleteOfficialWish(uniqUri)
}
