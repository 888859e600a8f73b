/*
 * Requests reward records from WithdrawService for a business id. The raw result goes into one of
 * two LiveData streams, chosen by the caller's isPrimary flag, so two lists share one request
 * path. getPrimaryList and getSecondaryList expose the streams.
 */
package com.meldelor.coin.client.viewmodel.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.WithdrawService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class InviteRecordsViewModel : BaseViewModel() {

    private val primaryList = MutableLiveData<Any?>()

    private val secondaryList = MutableLiveData<Any?>()


    fun getList(isPrimary:Boolean, businessId:String?) {
        Service(WithdrawService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { it.rewardList(businessId) }
            .setOnPrepare {
                // isPrimary is captured when getList is called, so each result lands in the list
                // that asked for it even when calls overlap. For example, getList(false, id) fills
                // only secondaryList.
                if (isPrimary) {
                    primaryList.postValue(it)
                } else {
                    secondaryList.postValue(it)
                }
            }
            .request()
    }

    /**
     * Returns the mutable instance itself, so callers can also post to it.
     */
    fun getPrimaryList(): MutableLiveData<Any?> {
        return primaryList
    }

    fun getSecondaryList(): MutableLiveData<Any?> {
        return secondaryList
    }
}
