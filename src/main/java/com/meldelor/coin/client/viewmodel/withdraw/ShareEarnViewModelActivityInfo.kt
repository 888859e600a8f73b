package com.meldelor.coin.client.viewmodel.withdraw

import com.meldelor.coin.client.bean.withdraw.ShareEarnBean
import com.meldelor.coin.client.service.WithdrawService

/**
 * The return type is non-null, so any failure surfaces as an exception to the caller.
 */
private suspend fun getActivityInfo(service: WithdrawService):ShareEarnBean {
    return service.getActivityInfo()
}
