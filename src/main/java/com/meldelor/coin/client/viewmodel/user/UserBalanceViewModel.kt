/*
 * Fetches the user's account info and paged bill records from TransactionService and publishes
 * them into LiveData fields. Each method builds its own Service bound to viewModelScope over
 * HttpX.syncRetrofit, and results are sent with postValue, which allows delivery from a background
 * thread.
 */
package com.meldelor.coin.client.viewmodel.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.transation.BillListBean
import com.meldelor.coin.client.bean.user.AccountInfoBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class UserBalanceViewModel : BaseViewModel() {

    /**
     * Keeps only the data payload, whereas both bill fields keep the whole Response.
     */
    val accountInfoData = MutableLiveData<AccountInfoBean>()
    val billList = MutableLiveData<Response<BillListBean>>()
    val billListMore = MutableLiveData<Response<BillListBean>>()

    /** 请求账户信息 */
    fun getAccountInfo() {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { retrofit ->
                HttpX.syncRetrofit
            }
            .request {
                it.getAccountInfo()
            }.setOnSuccess { res ->
                accountInfoData.postValue(res.data)
            }.setOnPrepare {
                hideLoading()
            }.request()
    }

    /** 请求交易记录列表 */
    fun getBillList(isFirst : Boolean, pageNum : Int?, pageSize : Int?) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { retrofit ->
                HttpX.syncRetrofit
            }
            .request {
                // pageNum and pageSize go through as given, null included; nothing here checks
                // them.
                it.getBillList(pageNum, pageSize)
            }.setOnSuccess { res ->
                if (isFirst)
                    // isFirst true sends the page to billList and false to billListMore, so an
                    // observer can replace the list or append to it.
                    billList.postValue(res)
                else
                    billListMore.postValue(res)
            }.request()
    }
}
