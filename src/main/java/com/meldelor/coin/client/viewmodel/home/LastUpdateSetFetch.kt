/*
 * Suspends on CommunityService.getLastUpdateSet and returns its HomeCollectSetDetailBean
 * unchanged, visible only within this module.
 */
package com.meldelor.coin.client.viewmodel.home

import com.meldelor.coin.client.bean.collect.HomeCollectSetDetailBean
import com.meldelor.coin.client.service.CommunityService

internal suspend fun fetchLastUpdateSet(service: CommunityService): HomeCollectSetDetailBean {
    return service.getLastUpdateSet()
}
