/*
 * Suspends on TransactionService.getRecommendTagList and returns its RecommendTagListBean
 * unchanged, visible only within this module.
 */
package com.meldelor.coin.client.viewmodel.home

import com.meldelor.coin.client.bean.transation.RecommendTagListBean
import com.meldelor.coin.client.service.TransactionService

internal suspend fun fetchRecommendTagList(service: TransactionService): RecommendTagListBean {
    return service.getRecommendTagList()
}
