/*
 * Declares a LiveData slot for ShareEarnBean and two top-level suspend helpers. Each helper calls
 * one WithdrawService endpoint and returns its result unchanged.
 */
package com.meldelor.coin.client.viewmodel.withdraw

import androidx.lifecycle.MutableLiveData
import com.meldelor.coin.client.bean.withdraw.ShareEarnBean
import com.meldelor.coin.client.service.WithdrawService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class ShareEarnViewModel : BaseViewModel() {

    private val shareEarnData = MutableLiveData<ShareEarnBean>()

}

private suspend fun getActivityInfo(service: WithdrawService):ShareEarnBean {
    return service.getActivityInfo()
}

/**
 * code may be null and is forwarded as it is.
 */
private suspend fun firstShareReward(code:String?,service: WithdrawService) :Any? {
    return service.getFirstShareReward(code)
}
