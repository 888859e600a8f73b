/*
 * Holds the withdrawal screen's state in two LiveData values and fills them from WithdrawService
 * calls. Each request builds a Service given viewModelScope and points it at HttpX.syncRetrofit.
 * It then names the service method to call and, on success, copies response.data into the matching
 * LiveData. Observers read the values through the two getters, and this class writes them only
 * from the success callbacks.
 */
package com.meldelor.coin.client.viewmodel.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.withdraw.WithdrawInfoBean
import com.meldelor.coin.client.service.WithdrawService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

import retrofit2.Retrofit

class WithdrawViewModel : BaseViewModel() {
    /**
     * Latest withdrawal info; it stays unset until a requestWithdrawInfo call succeeds.
     */
    private val withdrawInfo = MutableLiveData<WithdrawInfoBean>()
    /**
     * Server reply to the last successful submit; each new successful submit replaces it.
     */
    private val withdrawResult = MutableLiveData<ServerMessage>()

    private fun provideRetrofitForInfo(retrofit:Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    private fun provideRetrofitForWithdraw(retrofit:Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }

    fun requestWithdrawInfo() {
        Service(WithdrawService::class.java, viewModelScope)
            .setInitRetrofit { provideRetrofitForInfo(it) }
            .request { _, service -> service.getWithdrawInfo() }
            .setOnSuccess { onWithdrawInfoResponse(this, it) }
            .request()
    }


    /**
     * All four arguments reach submitWithdraw unchanged, nulls included, and nothing here
     * validates them.
     */
    fun requestWithdraw(country:String?, withdrawTime:String?,
                        blockChain:String?,bindId:String?) {
        Service(WithdrawService::class.java, viewModelScope)
            .setInitRetrofit { provideRetrofitForWithdraw(it) }
            .request { _, service -> service.submitWithdraw(country, withdrawTime,
                blockChain,bindId) }
            .setOnSuccess { onWithdrawResponse(this, it) }
            .request()
    }

    private fun onWithdrawInfoResponse(viewModel: WithdrawViewModel, response: Response<WithdrawInfoBean>) {
        // Uses setValue, which LiveData accepts only on the main thread, so this depends on the
        // success callback being delivered there.
        viewModel.withdrawInfo.value = response.data
    }

    private fun onWithdrawResponse(viewModel: WithdrawViewModel, response: Response<ServerMessage>) {
        viewModel.withdrawResult.value = response.data
    }

    fun getWithdrawResult(): MutableLiveData<ServerMessage> {
        return withdrawResult
    }

    fun getWithdrawInfo(): MutableLiveData<WithdrawInfoBean>{
        return withdrawInfo
    }

}
