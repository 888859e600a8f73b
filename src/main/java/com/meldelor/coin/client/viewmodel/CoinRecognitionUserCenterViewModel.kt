/*
 * Runs account-level requests for a user screen: signing out, account deletion info, user info,
 * the currency list and currency choice, redeem-code entry and redemption, and purchase counts.
 * Each public action builds a Service over CoinService bound to viewModelScope and swaps in
 * HttpX.syncRetrofit. The request lambda names one endpoint, and a callback writes the outcome
 * into one private MutableLiveData. The get accessors hand those same LiveData objects to the view
 * to observe. Only destroyAccount, getCurrencyList and setCurrency toggle loading, using methods
 * inherited from ResourceBitsViewModel.
 */
package com.meldelor.coin.client.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.messenger.Messenger

/**
 * Inherits showLoading and hideLoading from ResourceBitsViewModel.
 */
class CoinRecognitionUserCenterViewModel : ResourceBitsViewModel() {

    private val feedbackReplyCountResult: MutableLiveData<Any?> = MutableLiveData()
    private val destroyAccountResult: MutableLiveData<Any?> = MutableLiveData()
    private val signOutResult: MutableLiveData<Any?> = MutableLiveData()
    private val reservedResult: MutableLiveData<Any?> = MutableLiveData()
    private val updateUserInfoResult: MutableLiveData<Any?> = MutableLiveData()
    private val purchaseTimes: MutableLiveData<Any?> = MutableLiveData()
    private val redeemCodeResult: MutableLiveData<Any?> = MutableLiveData()
    private val redeemEntryStatus: MutableLiveData<Any?> = MutableLiveData()
    private val currencyList: MutableLiveData<Any?> = MutableLiveData()
    private val setCurrencyResult: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Posts the raw result from the prepare callback rather than response data from a success
     * callback, so observers get whatever object Service passes there.
     */
    fun signOut() {
        val model = this
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> HttpX.syncRetrofit }
            .request { svs ->
                svs.signOut()
            }
            .setOnPrepare { result ->
                model.signOutResult.value = result
            }
            .request()
    }

    /**
     * Shows loading before the request. The prepare callback hides it before posting, so the
     * observer runs after loading is dismissed.
     */
    fun destroyAccount() {
        showLoading()

        val model = this
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> HttpX.syncRetrofit }
            .request { svs ->
                svs.getDeleteAccountInfo()
            }
            .setOnPrepare { result ->
                model.hideLoading()
                model.destroyAccountResult.value = result
            }
            .request()
    }

    /**
     * Posts response?.data, so a response without data delivers null to observers. The skip
     * predicate returns false for every response.
     */
    fun updateUserInfo() {
        val model = this
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> HttpX.syncRetrofit }
            .request { svs ->
                svs.getUserInfo()
            }
            .setSkipWhen { response ->
                false
            }
            .setOnSuccess { response ->
                model.updateUserInfoResult.value = response?.data
            }
            .request()
    }

    /**
     * Each accessor returns the backing MutableLiveData itself, so observers and request callbacks
     * share one instance per result.
     */
    fun getDestroyAccountResult(): MutableLiveData<Any?> {
        return destroyAccountResult
    }

    fun getSignOutResult(): MutableLiveData<Any?> {
        return signOutResult
    }

    fun getUpdateUserInfoResult(): MutableLiveData<Any?> {
        return updateUserInfoResult
    }

    fun getRedeemCodeResult(): MutableLiveData<Any?> {
        return redeemCodeResult
    }

    fun getRedeemEntryStatus(): MutableLiveData<Any?> {
        return redeemEntryStatus
    }

    fun getPurchaseTimes(): MutableLiveData<Any?> {
        return purchaseTimes
    }

    fun getCurrencyListResult(): MutableLiveData<Any?> {
        return currencyList
    }

    fun getSetCurrencyResult(): MutableLiveData<Any?> {
        return setCurrencyResult
    }

    /**
     * With showLoading false no indicator is shown, but the prepare callback still calls
     * hideLoading unconditionally.
     */
    fun getCurrencyList(showLoading: Boolean) {
        if (showLoading) {
            this.showLoading()
        }

        val model = this
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> HttpX.syncRetrofit }
            .request { svs -> svs.getCurrencyList() }
            .setOnSuccess { response ->
                model.currencyList.value = response?.data
            }
            .setOnPrepare { response ->
                model.hideLoading()
            }
            .request()
    }

    /**
     * Unlike the other success callbacks, this posts the whole response, not its data, then
     * dispatches event 10061 with an empty Bundle through the Messenger singleton.
     */
    fun setCurrency(currency: String) {
        showLoading()

        val model = this
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> HttpX.syncRetrofit }
            .request { svs -> svs.setUserCurrency(currency) }
            .setOnSuccess { response ->
                model.setCurrencyResult.value = response
                // Notify other screens that the currency has changed
                Messenger.getInstance().dispatch(10061, Bundle())
            }
            .setOnPrepare { response ->
                model.hideLoading()
            }
            .request()
    }

    /**
     * Posts the entry-status response data. Nothing here shows or hides loading.
     */
    fun redeemEntryStatus() {
        val model = this
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> HttpX.syncRetrofit }
            .request { svs ->
                svs.getRedeemEntryStatus()
            }
            .setOnSuccess { response ->
                model.redeemEntryStatus.value = response?.data
            }
            .request()
    }

    /**
     * Passes text to redeemCode unchanged. Only a success callback is set, so no result is posted
     * for other outcomes.
     */
    fun redeemCode(text: String) {
        val model = this
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> HttpX.syncRetrofit }
            .request { svs ->
                svs.redeemCode(text)
            }
            .setOnSuccess { response ->
                model.redeemCodeResult.value = response?.data
            }
            .request()
    }

    /**
     * Follows the updateUserInfo pattern: the skip predicate returns false, and response?.data
     * goes to purchaseTimes.
     */
    fun queryPurchaseTimes() {
        val model = this
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { retrofit -> HttpX.syncRetrofit }
            .request { svs ->
                svs.getPurchaseTimes()
            }
            .setSkipWhen { response ->
                false
            }
            .setOnSuccess { response ->
                model.purchaseTimes.value = response?.data
            }
            .request()
    }
}
