/*
 * Holds the state of a collection search in three private LiveData holders: the found coin item,
 * which may be null, the keyword typed, and the load state.
 */
package com.meldelor.coin.client.viewmodel.collect

import androidx.lifecycle.MutableLiveData

import com.meldelor.coin.client.bean.coin.CoinItemBean
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class CollectSearchViewModel : BaseViewModel() {

    private val searchResult = MutableLiveData<CoinItemBean?>()
    private val searchKeyword = MutableLiveData<String>()
    private val loadState = MutableLiveData<LoadState>()
}
