/*
 * Wraps the set-info call as a file-private suspend function object over (CoroutineScope,
 * CollectService). invoke does not touch the scope and maps enabled=true to "1".
 */
package com.meldelor.coin.client.viewmodel.collect

import com.meldelor.coin.client.bean.collect.CollectSetInfoBean
import com.meldelor.coin.client.service.CollectService
import kotlinx.coroutines.CoroutineScope

// The flag is sent to the service as "1" or "0".
private class GetCollectSetInfoRequest(
    private val enabled: Boolean
) : suspend (CoroutineScope, CollectService) -> CollectSetInfoBean {
    override suspend fun invoke(scope: CoroutineScope, service: CollectService): CollectSetInfoBean {
        return service.getSetInfo(
            if (enabled) "1" else "0"
        )
    }
}
