package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.service.CoinService

/**
 * Despite its name, this only forwards to getAppPush and returns its untyped result.
 */
internal suspend fun CoinService.unCollectPush(): Any? =
    getAppPush()
