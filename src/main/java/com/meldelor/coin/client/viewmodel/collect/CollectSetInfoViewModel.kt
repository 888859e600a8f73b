package com.meldelor.coin.client.viewmodel.collect

import androidx.lifecycle.MutableLiveData
import com.meldelor.coin.client.bean.collect.CollectSetInfoBean
import com.meldelor.coin.client.bean.collect.CollectSubscriberBean
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

/**
 * Keeps the set info, subscribe config and a config value of any type as separate private holders.
 */
class CollectSetInfoViewModel : BaseViewModel() {

    private val collectSetInfoLiveData: MutableLiveData<CollectSetInfoBean> =
        MutableLiveData()

    private val subscribeConfigLiveData: MutableLiveData<CollectSubscriberBean> = MutableLiveData()

    private val configLiveData: MutableLiveData<Any> =
        MutableLiveData()


}
