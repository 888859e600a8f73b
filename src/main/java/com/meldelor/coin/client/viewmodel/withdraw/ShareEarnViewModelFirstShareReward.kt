package com.meldelor.coin.client.viewmodel.withdraw

import com.meldelor.coin.client.service.WithdrawService

/**
 * A null code is forwarded unchanged to getFirstShareReward.
 */
private suspend fun firstShareReward(code:String?,service: WithdrawService) :Any? {
    return service.getFirstShareReward(code)
}
