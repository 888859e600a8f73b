/*
 * Wraps CollectService.getCollectSubscribeConfig as a file-private suspend function object taking
 * a scope and a service. invoke does not touch the scope and returns the bean directly.
 */
package com.meldelor.coin.client.viewmodel.collect

import com.meldelor.coin.client.bean.collect.CollectSubscriberBean
import com.meldelor.coin.client.service.CollectService
import kotlinx.coroutines.CoroutineScope

private class GetCollectSubscribeConfigRequest : suspend (CoroutineScope, CollectService) -> CollectSubscriberBean {
    override suspend fun invoke(scope: CoroutineScope, service: CollectService): CollectSubscriberBean {
        return service.getCollectSubscribeConfig()
    }
}
