/*
 * Declares a ViewModel holding a private LiveData of the collection dashboard bean, with no public
 * accessor for it.
 */
package com.meldelor.coin.client.viewmodel.collect

import androidx.lifecycle.MutableLiveData
import com.meldelor.coin.client.bean.collect.CollectionDashboardBean
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class CollectShareViewModel : BaseViewModel() {

    private val dashboardLiveData: MutableLiveData<CollectionDashboardBean> = MutableLiveData()
}
