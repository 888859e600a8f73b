package com.meldelor.coin.client.viewmodel.collect

import com.meldelor.coin.client.bean.coin.CoinItemBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

/**
 * Sends exactly one of the two URIs. A null bean never matches "2", so it takes the order branch
 * and passes a null order URI.
 */
internal suspend fun cancelCollectRequest(
    service: CoinService,
    bean: CoinItemBean?
): ServerMessage {
    // Collection type "2" is cancelled by its collect URI, anything else by its order URI
    return if (bean?.collectionType == "2") {
        // Smart cast: the "2" comparison being true means bean is not null here.
        service.cancelCollect(collectUri = bean.collectUri)
    } else {
        service.cancelCollect(uri = bean?.orderUri)
    }
}
