/*
 * Requests withdrawal records from WithdrawService for a business id. The result is routed into a
 * primary or secondary LiveData, depending on the flag given to getList. Both streams are exposed
 * through getters and fed by the same request chain.
 */
package com.meldelor.coin.client.viewmodel.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.WithdrawService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class WithdrawRecordsViewModel : BaseViewModel() {

    private val primaryList = MutableLiveData<Any?>()

    private val secondaryList = MutableLiveData<Any?>()


    fun getList(isPrimary:Boolean, businessId:String?) {
        Service(WithdrawService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { it.withdrawList(businessId) }
            .setOnPrepare {
                // The flag is bound per call, so getList(true, id) writes only primaryList. A list
                // that was never requested keeps no value.
                if (isPrimary) {
                    primaryList.postValue(it)
                } else {
                    secondaryList.postValue(it)
                }
            }
            .request()
    }

    /**
     * Hands out the mutable LiveData, not a read-only view.
     */
    fun getPrimaryList(): MutableLiveData<Any?> {
        return primaryList
    }

    fun getSecondaryList(): MutableLiveData<Any?> {
        return secondaryList
    }
}
