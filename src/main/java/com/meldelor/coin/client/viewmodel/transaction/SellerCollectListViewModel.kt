/*
 * Loads a seller favourites list and cancels a favourited shop through TransactionService on the
 * view model's scope. The type argument chooses whether a list response goes to the refresh stream
 * or the load-more stream. A successful cancel publishes the cancelled shop id and shows a success
 * toast.
 */
package com.meldelor.coin.client.viewmodel.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder

class SellerCollectListViewModel : BaseViewModel() {

    private val refreshResult: MutableLiveData<Response<*>> = MutableLiveData()
    private val loadMoreResult: MutableLiveData<Response<*>> = MutableLiveData()
    /**
     * Carries the id of the most recent shop whose favourite was cancelled successfully.
     */
    private val cancelResult: MutableLiveData<String> = MutableLiveData()

    fun getRefreshResult(): MutableLiveData<Response<*>> {
        return refreshResult
    }

    fun getCancelResult(): MutableLiveData<String> {
        return cancelResult
    }

    fun cancelShopFavorite(shopId: String?) {
        // A null id returns before any request is built, so cancelResult stays untouched.
        if (shopId == null) return
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request {
                it.cancelShopFavorite(shopId)
            }
            .setOnSuccess {
                // The id comes from the argument rather than the response, so observers receive
                // exactly the value that was passed in.
                cancelResult.value = shopId
                // The toast text is it.data?.msg, which is null when the response carries no data.
                FancyToast.showIconToast(
                    ContextHolder.application,
                    R.drawable.ic_toast_success,
                    it.data?.msg
                )
            }
            .request()
    }

    /**
     * type is sent to the service and also chooses the output stream.
     */
    fun loadSellerFavoriteList(type: String?) {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request {
                it.geSellerFavoriteList(type)
            }
            .setOnPrepare {
                // For example, type "1" goes to refreshResult, while "2" or null goes to
                // loadMoreResult.
                if (type == "1") {
                    refreshResult.value = it
                } else {
                    loadMoreResult.value = it
                }
            }
            .request()
    }

    fun getLoadMoreResult(): MutableLiveData<Response<*>> {
        return loadMoreResult
    }
}
