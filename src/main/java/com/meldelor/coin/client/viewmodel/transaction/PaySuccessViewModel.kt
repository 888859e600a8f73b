/*
 * Loads recommended goods for a paid order and routes each result into one of two LiveData, so one
 * screen can feed two lists from the same endpoint. The request runs in viewModelScope through
 * HttpX.syncRetrofit.
 */
package com.meldelor.coin.client.viewmodel.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import com.meldelor.coin.client.service.TransactionService
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel

/**
 * Pay Success 相关 ViewModel
 */
class PaySuccessViewModel : CommonNotificationViewModel() {

    val goodsPrimary = MutableLiveData<Response<RecommendGoodsBean?>>()
    val goodsSecondary = MutableLiveData<Response<RecommendGoodsBean?>>()

    /**
     * 加载推荐商品
     */
    fun getCommendGoodsList(primary: Boolean, orderId: String?, pageIndex: Int, type: String? = "") {
        Service(TransactionService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service: TransactionService ->
                service.getPaySuccessGoods(orderId,pageIndex,type)
            }
            .setOnSuccess { response: Response<RecommendGoodsBean?> ->
                if (primary) {
                    goodsPrimary.value = response
                } else {
                    goodsSecondary.value = response
                }
            }
            .requestJob()
    }
}
