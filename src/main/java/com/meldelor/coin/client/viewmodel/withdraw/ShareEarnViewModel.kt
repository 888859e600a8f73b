package com.meldelor.coin.client.viewmodel.withdraw

import androidx.lifecycle.MutableLiveData
import com.meldelor.coin.client.bean.withdraw.ShareEarnBean
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

class ShareEarnViewModel : BaseViewModel() {

    /**
     * Private with no accessor here, so only code in this class can read it.
     */
    private val shareEarnData = MutableLiveData<ShareEarnBean>()

}
