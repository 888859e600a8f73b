/*
 * Wraps CoinService.getCollectionDashboard as a file-private suspend function object. invoke does
 * not touch the scope argument and returns the bean directly.
 */
package com.meldelor.coin.client.viewmodel.collect

import com.meldelor.coin.client.bean.collect.CollectionDashboardBean
import com.meldelor.coin.client.service.CoinService
import kotlinx.coroutines.CoroutineScope

private class GetCollectShareDashboardRequest : suspend (CoroutineScope, CoinService) -> CollectionDashboardBean {
    override suspend fun invoke(scope: CoroutineScope, service: CoinService): CollectionDashboardBean {
        return service.getCollectionDashboard()
    }
}
