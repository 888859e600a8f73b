/*
 * Exposes four transaction-service calls to observers through LiveData. Each public method builds
 * a fresh Service tied to viewModelScope and points it at HttpX.syncRetrofit. It then supplies the
 * call lambda and a success callback, and only then calls request(). Results reach the four
 * LiveData fields, which only the success callbacks write. Apart from those fields, the calls
 * share no state.
 */
package com.meldelor.coin.client.viewmodel.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.transation.BillDetailBean
import com.meldelor.coin.client.bean.transation.PaypalAccountBean
import com.meldelor.coin.client.bean.transation.TradeWithdrawBean
import com.meldelor.coin.client.bean.transation.TradeWithdrawInfoBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel

/**
 * ViewModel for the bills module: bill detail, Pay-pal account registration, withdraw info and trade withdrawal.
 */
class TradeBillViewModel : CommonNotificationViewModel() {
    /**
     * Unlike the other fields, this holds the whole Response rather than its data, so observers
     * receive the wrapper as well as the bean.
     */
    val billDetail = MutableLiveData<Response<BillDetailBean>>()
    val withdrawInfo = MutableLiveData<TradeWithdrawInfoBean>()
    /**
     * Typed Any? so the add-account reply's data passes through unchanged, including null.
     */
    val paypalAccountResult = MutableLiveData<Any?>()
    val tradeWithdrawResult = MutableLiveData<Any?>()

    fun addPaypalAccount(bean: PaypalAccountBean) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, it ->
                it.addPaypalAccount(bean)
            }
            .setOnSuccess {
                paypalAccountResult.value = it.data
            }
            .request()
    }

    /**
     * The nullable id goes to getBillDetail as is, with no check here.
     */
    fun loadBillDetail(id: Int?) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, it ->
                it.getBillDetail(id)
            }
            .setOnSuccess {
                billDetail.value = it
            }
            .request()
    }

    fun loadWithdrawInfo() {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, it ->
                it.getWithdrawInfo()
            }
            .setOnSuccess {
                withdrawInfo.value = it.data
            }
            .request()
    }

    /**
     * Same chain as addPaypalAccount, and only the reply's data field reaches tradeWithdrawResult.
     */
    fun tradeWithdraw(bean: TradeWithdrawBean) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit {
                HttpX.syncRetrofit
            }
            .request { _, it ->
                it.withdraw(bean)
            }
            .setOnSuccess {
                tradeWithdrawResult.value = it.data
            }
            .request()
    }
}
