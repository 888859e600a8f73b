/*
 * Fetches the collected-coin list for a search keyword through the collect service, suspending
 * until the call returns.
 */
package com.meldelor.coin.client.viewmodel.collect

import com.meldelor.coin.client.bean.coin.CoinListBean
import com.meldelor.coin.client.service.CollectService

internal suspend fun getSearchListRequest(
    service: CollectService,
    keyword: String
): CoinListBean {
    // The first argument is fixed at "-1" and the next three are null, so calls differ only by
    // keyword.
    return service.getCollectCoinList("-1", null, null, null, keyword = keyword)
}
