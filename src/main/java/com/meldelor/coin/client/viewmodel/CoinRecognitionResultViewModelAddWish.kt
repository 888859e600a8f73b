package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CatalogService
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

/**
 * Forwards uniqUri, isOfficial and fingerTip to addOfficialWish in that order; nulls are not
 * filtered.
 */
suspend fun CatalogService.addWish(
    uniqUri: String?,
    isOfficial: String?,
    fingerTip: String?,
): ServerMessage {
    return this.addOfficialWish(uniqUri, isOfficial, fingerTip)
}
