package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.collect.trends.AddTrackingBean
import com.meldelor.coin.client.service.CoinService

/**
 * A null params map is replaced with a new empty HashMap, so the call always receives a map.
 */
suspend fun CoinService.addTracking(params: HashMap<String, Any?>?): AddTrackingBean {
    return this.addTracking(params ?: HashMap())
}
