/*
 * Wraps CoinService.collect so callers pass a Boolean, sent as "1" to add and "0" otherwise, with
 * the three trailing arguments null.
 */
package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CoinService

internal suspend fun CoinService.addCollect(
    coinId: String,
    collectType: String,
    userId: String,
    add: Boolean
) = collect(
    coinId,
    collectType,
    userId,
    if (add) "1" else "0",
    null, null, null
)
