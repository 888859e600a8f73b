package com.meldelor.coin.client.viewmodel

import com.meldelor.coin.client.bean.ContributionInfoBean
import com.meldelor.coin.client.service.ContributionService

suspend fun ContributionService.checkPriceCorrection(bean: ContributionInfoBean?): Any? {
    return this.preCheckPriceCorrection(
        hashMapOf<String, Any?>().apply {
            put("currencyNumber", bean?.currencyNumber)
            put("uniqUri", bean?.uniqUri)
        }
    )
}
